package mm.component;

/** The UI's result tab selector (not used by the engine). */
public class ResultTabs {
	public int selected;

	public void a(int tab) {
		selected = tab;
	}
}
