/*
 * Editor item kinds; the actions shown pass BACKGROUND or FONT to premium dialogs.
 */
package app.editor.actions;

public enum EditorItemType {
        BACKGROUND, STICKER, SHAPE, FONT;
    }
