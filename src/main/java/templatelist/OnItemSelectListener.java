/*
 * Empty interface declaring no methods; PreviewTemplateAdapter keeps its listener under this type.
 */
package templatelist;

public interface OnItemSelectListener {
}
