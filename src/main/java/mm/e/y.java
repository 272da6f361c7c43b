/*
 * Checked wrapper, thrown by ad.h, for a runtime failure during evaluation.
 */
package mm.e;

/** Evaluation failed. */
public class y extends Exception {
	public y(Throwable cause) {
		super(cause);
	}
}
