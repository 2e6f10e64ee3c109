/*
 * Write-only command object: setters only, no getters, so values leave it only through a
 * serializer that reads private fields, such as a JSON library. DetailBean nests under detail with
 * id, page, type, contentType and coverUrl, all strings. Fields left unset stay null.
 */
package com.example.coollearning.model;

/**
 * 投屏指令：转成 JSON 后放进 /api/link/sendAction 的 action 参数。
 * actionType：1 上一页，2 下一页，3 打开遥控，4 下课，5 拍照上传，6 连接/返回，7 搜索选中；
 * receiveAction 把最后一条原样答回（TpBean）。
 */
public class Jsonmodel {
    /**
     * actionType is a string, so a command number is passed as text, such as "2", not 2.
     */
    private String actionType;
    private String loginStatus;
    private String msgID;
    private DetailBean detail;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        private String id;
        private String page;
        private String type;
        private String contentType;
        private String coverUrl;

        public void setId(String id) {
            this.id = id;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
