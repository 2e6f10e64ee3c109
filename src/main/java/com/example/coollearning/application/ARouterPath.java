/*
 * Maps each screen to its route path string through static getters. Every getter returns a fixed
 * literal made of /main/ followed by a name, and nothing is computed or cached. Callers reach a
 * path only by calling its getter, so editing one literal retargets every caller of that getter at
 * once. One path, DouYinActivity, is also exposed as a constant next to its getter.
 */
package com.example.coollearning.application;

public class ARouterPath {
    //启动页
    public static String getLaunchActivity() {
        return "/main/LaunchActivity";
    }

    //引导页
    public static String getGuidePageActivity(){
        return "/main/GuidePageActivity";
    }

    //用户协议
    public static String getAgreementActivity(){
        return "/main/AgreementActivity";
    }

    //主页
    public static String getMainActivity(){
        return "/main/MainActivity";
    }

    //课件
    public static String getCoursewareActivity(){
        return "/main/CoursewareActivity";
    }

    //微课
    public static String getMicroClassActivity(){
        return "/main/MicroClassActivity";
    }

    //我的课件
    public static String getMykJActivity(){ return "/main/MykJActivity";}

    //欢迎页
    public static String getWelcomeActivity(){
        return "/main/WelcomeActivity";
    }

    //数字学科
    public static String getSubjectActivity(){
        return "/main/SubjectActivity";
    }

    //学科课堂
    public static String getClassActivity(){
        return "/main/ClassActivity";
    }

    //课堂详情
    public static String getClassActivityDetails(){
        return "/main/ClassActivityDetails";
    }

    //登陆页
    public static String getLoginActivity(){ return "/main/LoginActivity";}

    /**
     * Returns /main/TPControllerActivity. Like each path here, the text after /main/ is the same
     * as the getter name after get.
     */
    public static String getTPControllerActivity(){ return "/main/TPControllerActivity";}

    //搜索
    public static String getTPControllerSearchActivity(){ return "/main/TPControllerSearchActivity";}
    //登录页
    public static String getLoginActivity2(){
        // Returns a separate path from getLoginActivity's /main/LoginActivity, differing only by
        // the trailing 2, so pick the getter with care.
        return "/main/LoginActivity2";
    }

    //切换手机号
    public static String getReplacePhoneActivity(){
        return "/main/ReplacePhoneActivity";
    }

    //输入验证码
    public static String getVerificationPhoneActivity(){
        return "/main/VerificationPhoneActivity";
    }

    //切换账号
    public static String getLoginPhoneActivity(){
        return "/main/LoginPhoneActivity";
    }

    //添加课堂
    public static String getAddClassActivity(){
        return "/main/AddClassActivity";
    }

    //我的上传
    public static String getVerticalMyUploadActivity(){
        return "/main/VerticalMyUploadActivity";
    }

    //数字学科搜索
    public static String getSubjectASearchActivity(){
        return "/main/SubjectASearchActivity";
    }

    //微课内容详情
    public static String getVerticalvideoPlayActivity(){
        return "/main/VerticalvideoPlayActivity";
    }

    //课程里面的微课
    public static String getClassShareMykJActivity(){
        return "/main/ClassShareMykJActivity";
    }

    //课程里的课件
    public static String getClassShareMyScActivit(){
        return "/main/ClassShareMyScActivit";
    }

    //设置
    public static String getSetUpActivity() {
        return "/main/SetUpActivity";
    }

    //修改名字
    public static String getModifyNameActivity(){
        return "/main/ModifyNameActivity";
    }

    //账号安全
    public static String getAccountSetUpActivity(){ return "/main/AccountSetUpActivity";}

    //邀请码
    public static String getInvitationCodeActivity(){
        return "/main/InvitationCodeActivity";
    }

    //个人信息
    public static String getUserInformationActivity(){ return "/main/UserInformationActivity";}

    //头像和签名
    public static String getAutographActivity(){ return "/main/AutographActivity";}

    /**
     * Returns /main/TitleTwoActivity, which is a different path from getMyTitleTwoActivity's
     * /main/MyTitleTwoActivity below.
     */
    public static String getTitleTwoActivity(){ return "/main/TitleTwoActivity";}

    public static String getMyTitleTwoActivity(){ return "/main/MyTitleTwoActivity";}

    //选择信息
    public static String getUserMessageActivity(){ return "/main/UserMessageActivity";}

    //竖屏
    public static String getVerticalScreenActivity(){ return "/main/VerticalScreenActivity";}

    public static String getTpInActivity(){ return "/main/TpInActivity";}
    //文本教材
    public static String getTextBookActivity(){ return "/main/TextBookActivity";}

    //横屏
    public static String getHorizontalScreenActivity(){ return "/main/HorizontalScreenActivity";}

    public static String getRelationMaterActivity(){
        return "/main/RelationMaterActivity";
    }

    //横屏选择
    public static String getHorizontalChoiceActivity(){
        return "/main/HorizontalChoiceActivity";
    }

    //横屏我的上传
    public static String getHorizontalMyUploadActivity(){
        return "/main/HorizontalMyUploadActivity";
    }


    //横屏视频
    public static String getHorizontalvideoActivity(){
        return "/main/HorizontalvideoActivity";
    }

    //竖屏视频
    public static String getVerticalvideoActivity(){
        return "/main/VerticalvideoActivity";
    }

    //选择标签
    public static String getSelectLabelActivity(){
        return "/main/SelectLabelActivity";
    }

    //竖屏进行视频编辑返回的界面
    public static String getVerticalvideoTwoActivity(){
        // Returns a path separate from getVerticalvideoActivity's, so the two screens are reached
        // by different strings.
        return "/main/VerticalvideoTwoActivity";
    }

    //选择课堂
    public static String getSelectClassActivity(){
        return "/main/SelectClassActivity";
    }

    //所保存的界面
    public static String getPreservationkJActivity(){
        // This getter and getPreservationScActivity carry similar comments about a saved screen
        // but return different paths, so choose by the exact getter name.
        return "/main/PreservationkJActivity";
    }

    //首页发布点击课件/微课的选择页
    public static String getPreservationChoiceActivity(){
        return "/main/PreservationChoiceActivity";
    }

    //搜索
    public static String getSearchActivity(){
        return "/main/SearchActivity";
    }

    //搜索的第二个界面
    public static String getSckSearchActivity(){
        return "/main/SckSearchActivity";
    }

    //保存的界面
    public static String getPreservationScActivity(){
        return "/main/PreservationScActivity";
    }

    //选择视频
    public static String getChoiceVideoActivity(){
        return "/main/ChoiceVideoActivity";
    }

    //绑定手机号
    public static String getBinDingPhoneActivity(){
        return "/main/BinDingPhoneActivity";
    }

    //草稿箱
    public static String getDraftsActivity(){
        return "/main/DraftsActivity";
    }
    //数字学科详情
    public static String getSubjectADetailsActivity(){
        return "/main/SubjectADetailsActivity";
    }
    //预览
    public static String getHjPreviewActivity(){
        return "/main/HjPreviewActivity";
    }
    //投诉界面
    public static String getMakeComplaintsActivity(){
        return "/main/MakeComplaintsActivity";
    }

    //收藏
    public static String getCollectionActivity(){
        return "/main/CollectionActivity";
    }

    //ppt预览
    public static String getSckPPTActivity(){
        return "/main/SckPPTActivity";
    }
    //图片预览
    public static String getTPPhotoViewActivity(){
        return "/main/TPPhotoViewActivity";
    }
    //抖音
    public static final String DouYinActivity = "/main/DouYinActivity";

    /**
     * Returns the same literal as the DouYinActivity constant above, written out a second time.
     * Changing one without the other would split callers between two paths.
     */
    public static String getDouYinActivity(){
        return "/main/DouYinActivity";
    }
    //学科素材
    public static String getMaterialActivity(){
        return "/main/MaterialActivity";
    }
    /**
     * Returns /main/ImageActivity, while getImageActivityTwo below returns a separate path with
     * Two appended.
     */
    public static String getImageActivity(){
        return "/main/ImageActivity";
    }
    public static String getImageActivityTwo(){
        return "/main/ImageActivityTwo";
    }
    //实验详情
    public static String getExperimentDetailsActivity(){
        return "/main/ExperimentDetailsActivity";
    }
    //添加定位的界面
    public static String getLocationActivity(){
        return "/main/LocationActivity";
    }
    //学科教材的第一个界面
    public static String getCoursewareSouSuoActivity(){
        return "/main/CoursewareSouSuoActivity";
    }
    //学科教材的目录第二个界面
    public static String getCatalogueActivity(){
        return "/main/CatalogueActivity";
    }
    //教材的第三个界面
    public static String getTextBookDetailsActivity(){
        return "/main/TextBookDetailsActivity";
    }
    //教材内容的搜索的第四个界面
    public static String getTextBookSearchActivity(){
        return "/main/TextBookSearchActivity";
    }
    //学科教材的进入第二个搜索界面
    public static String getCoursewareTwoActivity(){
        return "/main/CoursewareTwoActivity";
    }
    //播放历史
    public static String getPlayHistoryActivity(){
        return "/main/PlayHistoryActivity";
    }
    //网页
    public static String getWebActivity(){
        // Returns /main/WebActivity. A new screen needs its own getter returning a new /main/
        // literal.
        return "/main/WebActivity";
    }

}
