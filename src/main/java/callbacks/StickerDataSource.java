/*
 * A one-method contract that lets a sheet ask its host to dismiss it, without the sheet depending
 * on the editor's concrete type.
 */
package callbacks;

/**
 * The editor's sheet host, given to each picker sheet: closing a sheet hides the keyboard and
 * collapses the bottom sheet. (The same interface was also named datasource./stickerdata./vb.
 * StickerDataSource and datasource.VideoDataSource.)
 */
public interface StickerDataSource {
    void hideKeyboardAndCollapseSheet();
}
