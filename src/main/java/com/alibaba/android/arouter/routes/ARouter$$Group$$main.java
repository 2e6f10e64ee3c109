/*
 * Registers the screens of the "main" route group with the router: loadInto writes one RouteMeta
 * per path into the caller's atlas map, and the router later reads that map to turn a path string
 * into a target Activity class. Each entry pairs a mixed-case path key with a lowercased copy of
 * the same path, the group name, an optional map from extra names to integer type codes, and the
 * same two trailing values. No state is kept here. The class only fills whatever map it is handed,
 * so calling it on a fresh map builds the same table again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.coollearning.ui.activity.AccountSetUpActivity;
import com.example.coollearning.ui.activity.AddClassActivity;
import com.example.coollearning.ui.activity.AgreementActivity;
import com.example.coollearning.ui.activity.AutographActivity;
import com.example.coollearning.ui.activity.BinDingPhoneActivity;
import com.example.coollearning.ui.activity.ChoiceVideoActivity;
import com.example.coollearning.ui.activity.ClassActivity;
import com.example.coollearning.ui.activity.ClassActivityDetails;
import com.example.coollearning.ui.activity.ClassShareMyScActivit;
import com.example.coollearning.ui.activity.ClassShareMykJActivity;
import com.example.coollearning.ui.activity.CollectionActivity;
import com.example.coollearning.ui.activity.CoursewareSouSuoActivity;
import com.example.coollearning.ui.activity.CoursewareTwoActivity;
import com.example.coollearning.ui.activity.DouYinActivity;
import com.example.coollearning.ui.activity.DraftsActivity;
import com.example.coollearning.ui.activity.ExperimentDetailsActivity;
import com.example.coollearning.ui.activity.GuidePageActivity;
import com.example.coollearning.ui.activity.HjPreviewActivity;
import com.example.coollearning.ui.activity.HorizontalChoiceActivity;
import com.example.coollearning.ui.activity.HorizontalMyUploadActivity;
import com.example.coollearning.ui.activity.HorizontalScreenActivity;
import com.example.coollearning.ui.activity.HorizontalvideoActivity;
import com.example.coollearning.ui.activity.ImageActivity;
import com.example.coollearning.ui.activity.ImageActivityTwo;
import com.example.coollearning.ui.activity.InvitationCodeActivity;
import com.example.coollearning.ui.activity.LaunchActivity;
import com.example.coollearning.ui.activity.LocationActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.LoginActivity2;
import com.example.coollearning.ui.activity.LoginPhoneActivity;
import com.example.coollearning.ui.activity.MainActivity;
import com.example.coollearning.ui.activity.MakeComplaintsActivity;
import com.example.coollearning.ui.activity.MaterialActivity;
import com.example.coollearning.ui.activity.MicroClassActivity;
import com.example.coollearning.ui.activity.ModifyNameActivity;
import com.example.coollearning.ui.activity.MyTitleTwoActivity;
import com.example.coollearning.ui.activity.MyVerticalvideoPlayActivity;
import com.example.coollearning.ui.activity.MykJActivity;
import com.example.coollearning.ui.activity.PlayHistoryActivity;
import com.example.coollearning.ui.activity.PreservationChoiceActivity;
import com.example.coollearning.ui.activity.PreservationScActivity;
import com.example.coollearning.ui.activity.PreservationkJActivity;
import com.example.coollearning.ui.activity.ReplacePhoneActivity;
import com.example.coollearning.ui.activity.SckPPTActivity;
import com.example.coollearning.ui.activity.SckSearchActivity;
import com.example.coollearning.ui.activity.SearchActivity;
import com.example.coollearning.ui.activity.SelectClassActivity;
import com.example.coollearning.ui.activity.SelectLabelActivity;
import com.example.coollearning.ui.activity.SetUpActivity;
import com.example.coollearning.ui.activity.SubjectADetailsActivity;
import com.example.coollearning.ui.activity.SubjectASearchActivity;
import com.example.coollearning.ui.activity.SubjectActivity;
import com.example.coollearning.ui.activity.TPControllerActivity;
import com.example.coollearning.ui.activity.TPControllerSearchActivity;
import com.example.coollearning.ui.activity.TPPhotoViewActivity;
import com.example.coollearning.ui.activity.TextBookActivity;
import com.example.coollearning.ui.activity.TextBookDetailsActivity;
import com.example.coollearning.ui.activity.TextBookSearchActivity;
import com.example.coollearning.ui.activity.TitleTwoActivity;
import com.example.coollearning.ui.activity.TpInActivity;
import com.example.coollearning.ui.activity.UserInformationActivity;
import com.example.coollearning.ui.activity.UserMessageActivity;
import com.example.coollearning.ui.activity.VerificationPhoneActivity;
import com.example.coollearning.ui.activity.VerticalMyUploadActivity;
import com.example.coollearning.ui.activity.VerticalScreenActivity;
import com.example.coollearning.ui.activity.VerticalvideoActivity;
import com.example.coollearning.ui.activity.VerticalvideoPlayActivity;
import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import com.example.coollearning.ui.activity.WebActivity;
import com.example.coollearning.ui.activity.WelcomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's IRouteGroup contract, whose loadInto method is how a group hands its
 * routes to the router. Every entry below passes the group string "main", matching the "/main/"
 * prefix of its key. A route added with another prefix or group would break that pattern.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Adds 70 entries with Map.put, so any value already in atlas under the same key is replaced,
   * not kept. Every key below is distinct, so none of these puts overwrites another from this
   * method. The map must be non-null and writable, because put is called on it without a check.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the third argument differ only in case: "/main/AccountSetUpActivity" is the map
    // key and "/main/accountsetupactivity" is the path stored in the RouteMeta. String keys match
    // case-sensitively, so a caller must use the key spelling shown. The last two arguments, -1
    // and -2147483648 (Integer.MIN_VALUE), fill the build method's priority and extra slots. Both
    // values are identical in every entry, so no route here differs from another in either.
    atlas.put("/main/AccountSetUpActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSetUpActivity.class, "/main/accountsetupactivity", "main", new HashMap<String, Integer>() {{put("oldPhone", 8); }}, -1, -2147483648));
    // The anonymous HashMap subclass with an instance initializer builds the parameter map inline.
    // Each put names an extra and gives its type code. Here the four extras name, id, avatar and
    // type all share code 8, while "type" carries 3 in most other routes. A caller passing "type"
    // must therefore match the code of the route it opens; there is no single convention across
    // routes.
    atlas.put("/main/AddClassActivity", RouteMeta.build(RouteType.ACTIVITY, AddClassActivity.class, "/main/addclassactivity", "main", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); put("avatar", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/main/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/main/agreementactivity", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    // A null parameter map marks a route that declares no extras. The router then has no names or
    // type codes to check or inject for it, as with each other entry below that passes null.
    atlas.put("/main/AutographActivity", RouteMeta.build(RouteType.ACTIVITY, AutographActivity.class, "/main/autographactivity", "main", null, -1, -2147483648));
    atlas.put("/main/BinDingPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BinDingPhoneActivity.class, "/main/bindingphoneactivity", "main", new HashMap<String, Integer>() {{put("token", 8); }}, -1, -2147483648));
    // ChoiceVideoActivity and PreservationChoiceActivity each take a single extra named path with
    // code 8.
    atlas.put("/main/ChoiceVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceVideoActivity.class, "/main/choicevideoactivity", "main", new HashMap<String, Integer>() {{put("path", 8); }}, -1, -2147483648));
    atlas.put("/main/ClassActivity", RouteMeta.build(RouteType.ACTIVITY, ClassActivity.class, "/main/classactivity", "main", new HashMap<String, Integer>() {{put("getType", 3); }}, -1, -2147483648));
    atlas.put("/main/ClassActivityDetails", RouteMeta.build(RouteType.ACTIVITY, ClassActivityDetails.class, "/main/classactivitydetails", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/ClassShareMyScActivit", RouteMeta.build(RouteType.ACTIVITY, ClassShareMyScActivit.class, "/main/classsharemyscactivit", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/ClassShareMykJActivity", RouteMeta.build(RouteType.ACTIVITY, ClassShareMykJActivity.class, "/main/classsharemykjactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/CollectionActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/main/collectionactivity", "main", null, -1, -2147483648));
    atlas.put("/main/CoursewareSouSuoActivity", RouteMeta.build(RouteType.ACTIVITY, CoursewareSouSuoActivity.class, "/main/coursewaresousuoactivity", "main", null, -1, -2147483648));
    atlas.put("/main/CoursewareTwoActivity", RouteMeta.build(RouteType.ACTIVITY, CoursewareTwoActivity.class, "/main/coursewaretwoactivity", "main", null, -1, -2147483648));
    // Two extras, pos and page, both use code 3. When a route declares more than one extra, each
    // name must be unique in its map, because a second put with the same name would replace the
    // first code without any error.
    atlas.put("/main/DouYinActivity", RouteMeta.build(RouteType.ACTIVITY, DouYinActivity.class, "/main/douyinactivity", "main", new HashMap<String, Integer>() {{put("pos", 3); put("page", 3); }}, -1, -2147483648));
    atlas.put("/main/DraftsActivity", RouteMeta.build(RouteType.ACTIVITY, DraftsActivity.class, "/main/draftsactivity", "main", new HashMap<String, Integer>() {{put("pos", 3); }}, -1, -2147483648));
    // Five extras mix codes 8 and 0. A HashMap keeps no insertion order, so nothing may depend on
    // the order in which the names are written.
    atlas.put("/main/ExperimentDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ExperimentDetailsActivity.class, "/main/experimentdetailsactivity", "main", new HashMap<String, Integer>() {{put("number", 8); put("aBoolean", 0); put("name", 8); put("id", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/main/GuidePageActivity", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/main/guidepageactivity", "main", null, -1, -2147483648));
    atlas.put("/main/HjPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, HjPreviewActivity.class, "/main/hjpreviewactivity", "main", new HashMap<String, Integer>() {{put("ty", 3); }}, -1, -2147483648));
    // Code 9 appears only here and on PreservationScActivity, with the names arrayList, localMedia
    // and List. The code, not the name, records what kind of value the extra holds.
    atlas.put("/main/HorizontalChoiceActivity", RouteMeta.build(RouteType.ACTIVITY, HorizontalChoiceActivity.class, "/main/horizontalchoiceactivity", "main", new HashMap<String, Integer>() {{put("arrayList", 9); put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/HorizontalMyUploadActivity", RouteMeta.build(RouteType.ACTIVITY, HorizontalMyUploadActivity.class, "/main/horizontalmyuploadactivity", "main", null, -1, -2147483648));
    atlas.put("/main/HorizontalScreenActivity", RouteMeta.build(RouteType.ACTIVITY, HorizontalScreenActivity.class, "/main/horizontalscreenactivity", "main", null, -1, -2147483648));
    // With nine extras this is the largest parameter map here. Here position uses code 4, while
    // the similar name pos in other routes uses 3, so the two names are separate extras and are
    // not interchangeable.
    atlas.put("/main/HorizontalvideoActivity", RouteMeta.build(RouteType.ACTIVITY, HorizontalvideoActivity.class, "/main/horizontalvideoactivity", "main", new HashMap<String, Integer>() {{put("text4_type", 8); put("title_name", 8); put("id", 8); put("position", 4); put("text3_type", 8); put("type", 3); put("url", 8); put("text4_number", 8); put("text3_number", 8); }}, -1, -2147483648));
    atlas.put("/main/ImageActivity", RouteMeta.build(RouteType.ACTIVITY, ImageActivity.class, "/main/imageactivity", "main", new HashMap<String, Integer>() {{put("libraryId", 8); }}, -1, -2147483648));
    atlas.put("/main/ImageActivityTwo", RouteMeta.build(RouteType.ACTIVITY, ImageActivityTwo.class, "/main/imageactivitytwo", "main", new HashMap<String, Integer>() {{put("libraryId", 8); }}, -1, -2147483648));
    atlas.put("/main/InvitationCodeActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationCodeActivity.class, "/main/invitationcodeactivity", "main", null, -1, -2147483648));
    atlas.put("/main/LaunchActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchActivity.class, "/main/launchactivity", "main", null, -1, -2147483648));
    atlas.put("/main/LocationActivity", RouteMeta.build(RouteType.ACTIVITY, LocationActivity.class, "/main/locationactivity", "main", new HashMap<String, Integer>() {{put("address", 8); put("school", 8); }}, -1, -2147483648));
    atlas.put("/main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/loginactivity", "main", null, -1, -2147483648));
    atlas.put("/main/LoginActivity2", RouteMeta.build(RouteType.ACTIVITY, LoginActivity2.class, "/main/loginactivity2", "main", null, -1, -2147483648));
    atlas.put("/main/LoginPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, LoginPhoneActivity.class, "/main/loginphoneactivity", "main", null, -1, -2147483648));
    // MainActivity, MaterialActivity, DraftsActivity and DouYinActivity each take pos with code 3.
    // Changing the declared type of that extra in one of them means changing its code only in that
    // route's entry.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", new HashMap<String, Integer>() {{put("pos", 3); }}, -1, -2147483648));
    atlas.put("/main/MakeComplaintsActivity", RouteMeta.build(RouteType.ACTIVITY, MakeComplaintsActivity.class, "/main/makecomplaintsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MaterialActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialActivity.class, "/main/materialactivity", "main", new HashMap<String, Integer>() {{put("pos", 3); }}, -1, -2147483648));
    atlas.put("/main/MicroClassActivity", RouteMeta.build(RouteType.ACTIVITY, MicroClassActivity.class, "/main/microclassactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ModifyNameActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyNameActivity.class, "/main/modifynameactivity", "main", new HashMap<String, Integer>() {{put("title", 8); }}, -1, -2147483648));
    // Extra names are case-sensitive and must be sent exactly as written: ids, lessonId,
    // title_name and iqd. The name title_name also appears, with the same code 8, in three other
    // video routes.
    atlas.put("/main/MyTitleTwoActivity", RouteMeta.build(RouteType.ACTIVITY, MyTitleTwoActivity.class, "/main/mytitletwoactivity", "main", new HashMap<String, Integer>() {{put("ids", 8); put("lessonId", 8); put("title_name", 8); put("type", 3); put("iqd", 8); }}, -1, -2147483648));
    atlas.put("/main/MyVerticalvideoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, MyVerticalvideoPlayActivity.class, "/main/myverticalvideoplayactivity", "main", new HashMap<String, Integer>() {{put("title_name", 8); put("position", 4); put("url", 8); }}, -1, -2147483648));
    atlas.put("/main/MykJActivity", RouteMeta.build(RouteType.ACTIVITY, MykJActivity.class, "/main/mykjactivity", "main", new HashMap<String, Integer>() {{put("step", 3); }}, -1, -2147483648));
    atlas.put("/main/PlayHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, PlayHistoryActivity.class, "/main/playhistoryactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PreservationChoiceActivity", RouteMeta.build(RouteType.ACTIVITY, PreservationChoiceActivity.class, "/main/preservationchoiceactivity", "main", new HashMap<String, Integer>() {{put("path", 8); }}, -1, -2147483648));
    // Three codes are mixed here: ty and type use 3, id uses 8, and localMedia and List use 9.
    // List begins with a capital letter, so an extra named list would not match it.
    atlas.put("/main/PreservationScActivity", RouteMeta.build(RouteType.ACTIVITY, PreservationScActivity.class, "/main/preservationscactivity", "main", new HashMap<String, Integer>() {{put("ty", 3); put("localMedia", 9); put("List", 9); put("id", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/PreservationkJActivity", RouteMeta.build(RouteType.ACTIVITY, PreservationkJActivity.class, "/main/preservationkjactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // The extra oldPhone with code 8 is declared identically by AccountSetUpActivity,
    // ReplacePhoneActivity, SetUpActivity and VerificationPhoneActivity. An extra built for one of
    // them therefore matches the name and code the others declare.
    atlas.put("/main/ReplacePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ReplacePhoneActivity.class, "/main/replacephoneactivity", "main", new HashMap<String, Integer>() {{put("oldPhone", 8); }}, -1, -2147483648));
    atlas.put("/main/SckPPTActivity", RouteMeta.build(RouteType.ACTIVITY, SckPPTActivity.class, "/main/sckpptactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/SckSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SckSearchActivity.class, "/main/scksearchactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/main/searchactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SelectClassActivity", RouteMeta.build(RouteType.ACTIVITY, SelectClassActivity.class, "/main/selectclassactivity", "main", new HashMap<String, Integer>() {{put("id", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/SelectLabelActivity", RouteMeta.build(RouteType.ACTIVITY, SelectLabelActivity.class, "/main/selectlabelactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SetUpActivity", RouteMeta.build(RouteType.ACTIVITY, SetUpActivity.class, "/main/setupactivity", "main", new HashMap<String, Integer>() {{put("oldPhone", 8); }}, -1, -2147483648));
    atlas.put("/main/SubjectADetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectADetailsActivity.class, "/main/subjectadetailsactivity", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/SubjectASearchActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectASearchActivity.class, "/main/subjectasearchactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SubjectActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectActivity.class, "/main/subjectactivity", "main", null, -1, -2147483648));
    // Both ids and fileType use code 8. The name fileType is distinct from the type extra that
    // other routes declare with code 3, so the two are separate extras.
    atlas.put("/main/TPControllerActivity", RouteMeta.build(RouteType.ACTIVITY, TPControllerActivity.class, "/main/tpcontrolleractivity", "main", new HashMap<String, Integer>() {{put("ids", 8); put("fileType", 8); }}, -1, -2147483648));
    atlas.put("/main/TPControllerSearchActivity", RouteMeta.build(RouteType.ACTIVITY, TPControllerSearchActivity.class, "/main/tpcontrollersearchactivity", "main", null, -1, -2147483648));
    // The extra name is phth as written, and a caller must send that exact spelling for it to
    // match.
    atlas.put("/main/TPPhotoViewActivity", RouteMeta.build(RouteType.ACTIVITY, TPPhotoViewActivity.class, "/main/tpphotoviewactivity", "main", new HashMap<String, Integer>() {{put("phth", 8); }}, -1, -2147483648));
    atlas.put("/main/TextBookActivity", RouteMeta.build(RouteType.ACTIVITY, TextBookActivity.class, "/main/textbookactivity", "main", null, -1, -2147483648));
    atlas.put("/main/TextBookDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TextBookDetailsActivity.class, "/main/textbookdetailsactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/TextBookSearchActivity", RouteMeta.build(RouteType.ACTIVITY, TextBookSearchActivity.class, "/main/textbooksearchactivity", "main", null, -1, -2147483648));
    atlas.put("/main/TitleTwoActivity", RouteMeta.build(RouteType.ACTIVITY, TitleTwoActivity.class, "/main/titletwoactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/TpInActivity", RouteMeta.build(RouteType.ACTIVITY, TpInActivity.class, "/main/tpinactivity", "main", null, -1, -2147483648));
    atlas.put("/main/UserInformationActivity", RouteMeta.build(RouteType.ACTIVITY, UserInformationActivity.class, "/main/userinformationactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/main/UserMessageActivity", RouteMeta.build(RouteType.ACTIVITY, UserMessageActivity.class, "/main/usermessageactivity", "main", null, -1, -2147483648));
    atlas.put("/main/VerificationPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, VerificationPhoneActivity.class, "/main/verificationphoneactivity", "main", new HashMap<String, Integer>() {{put("oldPhone", 8); }}, -1, -2147483648));
    atlas.put("/main/VerticalMyUploadActivity", RouteMeta.build(RouteType.ACTIVITY, VerticalMyUploadActivity.class, "/main/verticalmyuploadactivity", "main", null, -1, -2147483648));
    atlas.put("/main/VerticalScreenActivity", RouteMeta.build(RouteType.ACTIVITY, VerticalScreenActivity.class, "/main/verticalscreenactivity", "main", null, -1, -2147483648));
    // VerticalvideoActivity, VerticalvideoTwoActivity, ImageActivity and ImageActivityTwo each
    // take a single libraryId extra with code 8.
    atlas.put("/main/VerticalvideoActivity", RouteMeta.build(RouteType.ACTIVITY, VerticalvideoActivity.class, "/main/verticalvideoactivity", "main", new HashMap<String, Integer>() {{put("libraryId", 8); }}, -1, -2147483648));
    // Eight extras: aboolean_sc and aboolean_dz carry code 0, the same code
    // ExperimentDetailsActivity gives aBoolean. Of the rest, five use 8, and position uses 4, as
    // in HorizontalvideoActivity and MyVerticalvideoPlayActivity.
    atlas.put("/main/VerticalvideoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, VerticalvideoPlayActivity.class, "/main/verticalvideoplayactivity", "main", new HashMap<String, Integer>() {{put("aboolean_sc", 0); put("dz_number", 8); put("sc_number", 8); put("aboolean_dz", 0); put("title_name", 8); put("id", 8); put("position", 4); put("url", 8); }}, -1, -2147483648));
    atlas.put("/main/VerticalvideoTwoActivity", RouteMeta.build(RouteType.ACTIVITY, VerticalvideoTwoActivity.class, "/main/verticalvideotwoactivity", "main", new HashMap<String, Integer>() {{put("libraryId", 8); }}, -1, -2147483648));
    // WebActivity takes only url with code 8, the same name and code that the video and experiment
    // routes declare for url.
    atlas.put("/main/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/webactivity", "main", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    // To add a route, write one more put with a new unique key, the matching lowercased path, the
    // group "main", and either null or a map of extras. A repeated key would replace an earlier
    // entry in atlas.
    atlas.put("/main/WelcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/main/welcomeactivity", "main", null, -1, -2147483648));
  }
}
