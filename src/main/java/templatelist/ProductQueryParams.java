package templatelist;

/**
 * Marker type of SubTemplateAdapter.listener: the row's CategoryData, which ActionClickListener
 * reads back.
 */
public interface ProductQueryParams {
}
