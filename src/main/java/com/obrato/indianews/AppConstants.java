package com.obrato.indianews;

/**
 * Texts and the package name that the share, rate and customize jobs use.
 */
public class AppConstants {
	public static final String packageName = "com.obrato.indianews";
	public static final String noSelectionMessage = "Select at least one news source";
	public static final String shareSubject = "India News app";
	/**
	 * Built from packageName, so renaming the package changes the store link in this text.
	 */
	public static final String shareText = "Read the leading Indian newspapers in one app: "
			+ "https://play.google.com/store/apps/details?id=" + packageName;
}
