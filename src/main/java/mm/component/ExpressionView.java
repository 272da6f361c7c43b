package mm.component;

/**
 * The expression views' shared state.
 */
public class ExpressionView {
	/** Whether an input line is being edited. */
	public static boolean inputActive;
	/** Whether a result view is being edited. */
	public static boolean h_3;
}
