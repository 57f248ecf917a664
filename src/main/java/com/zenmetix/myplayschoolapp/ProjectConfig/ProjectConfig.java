/*
 * Builds endpoint URLs by appending script names to a base URL taken from the main_url system
 * property, or a default.
 */
package com.zenmetix.myplayschoolapp.ProjectConfig;

public class ProjectConfig {

   /**
    * Must end with a slash, since script names are appended directly.
    */
   public static final  String MAIN_URL = System.getProperty("main_url", "http://portal.example/school_admin/web_services/");

    /**
     * The trailing question mark lets callers append query parameters directly.
     */
    public static final String RESULT = MAIN_URL+"activity_result.php?";

    public static final String Gallary = MAIN_URL+"gallary_cat.php";

    public static final String GallaryImages = MAIN_URL+"gallary_photo.php?";
}
