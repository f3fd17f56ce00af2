/*
 * Holds section-sign colour and format codes as constants for building chat text; PRIMARY,
 * SECONDARY and ACCENT name the theme's colours by role.
 */
package ms.uk.eclipse.core.utils.message;

/**
 * The chat colour and format codes, and the theme's colours.
 */
public class CC {

	public static final String B = "\u00a7l";
	public static final String GREEN = "\u00a7a";
	public static final String D_GREEN = "\u00a72";
	public static final String RED = "\u00a7c";
	public static final String D_RED = "\u00a74";
	public static final String BLUE = "\u00a79";
	public static final String D_BLUE = "\u00a71";
	public static final String GRAY = "\u00a77";
	public static final String WHITE = "\u00a7f";
	public static final String GOLD = "\u00a76";
	public static final String YELLOW = "\u00a7e";
	public static final String PURPLE = "\u00a75";
	public static final String PINK = "\u00a7d";

	public static final String PRIMARY = "\u00a73";
	public static final String SECONDARY = GRAY;
	public static final String ACCENT = "\u00a7b";

	/**
	 * Gray, then strikethrough, so the twenty dashes show as a gray line, as on the sidebar's
	 * first and last rows.
	 */
	public static final String BOARD_SEPARATOR = GRAY + "\u00a7m--------------------";

}
