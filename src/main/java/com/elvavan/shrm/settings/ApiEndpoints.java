/*
 * Requests join baseUrl and one of these relative names by plain concatenation, e.g. baseUrl +
 * menuStatusEndpoint.
 */
package com.elvavan.shrm.settings;

/**
 * The backend address and the endpoint file names the requests append to it.
 * baseUrl ends with "/"; by default it is the stand-in backend on this machine.
 */
public class ApiEndpoints {

    /**
     * Not final, so it can be reassigned; each request reads it when it is built.
     */
    public static String baseUrl = "http://127.0.0.1:8080/";

    public static final String resendOtpEndpoint = "resend_otp.php";
    public static final String resetAccountEndpoint = "reset_account.php";
    public static final String socialLoginEndpoint = "social_login.php";
    public static final String menuStatusEndpoint = "menu_status.php";
    public static final String postStatusEndpoint = "feed_status_update.php";
    public static final String editProfileEndpoint = "edit_profile.php";
    public static final String uploadUserImageEndpoint = "upload_user_image.php";
    public static final String attendeesEndpoint = "attendees.php";
    public static final String chatDisplayEndpoint = "chat_display.php";
    public static final String chatSubmitEndpoint = "chat_submit.php";
    public static final String awardsCategoryEndpoint = "award_category.php";
    public static final String awardWinnerEndpoint = "award_winner.php";
    public static final String winnerCommentDisplayEndpoint = "winner_comment_display.php";
    public static final String winnerCommentUpdateEndpoint = "winner_comment_update.php";
    /**
     * The sponsor constants point at files named partner_*, except sponsorsEndpoint.
     */
    public static final String sponsorCategoryEndpoint = "partner_category.php";
    public static final String sponsorListEndpoint = "partner_list.php";
    public static final String sponsorsEndpoint = "sponsors.php";
    public static final String faqEndpoint = "faq.php";
    public static final String aboutEndpoint = "about.php";
    public static final String documentsEndpoint = "documents.php";
    public static final String slidoLinksEndpoint = "slido.php";
    public static final String shrmConnectLinksEndpoint = "shrm_connect.php";
}
