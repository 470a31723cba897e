package templatelist;

/**
 * Marker type of TemplateAdapter.listener: the category screen's callback, which
 * ActionClickListener reads back to reach the screen.
 */
public interface TemplateListener {
}
