/*
 * loadFonts fills two parallel lists, fontNames and typefaces, where the same index is one font.
 * It must run before the list shows anything, because both lists start empty. onBindViewHolder
 * draws each name without its extension in its own face and marks the row whose name equals
 * selectedFont. setSelectedTypeface and taps both change selectedFont and redraw every row.
 */
package textsticker.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import textedit.FontSelectionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The text panel's local font list: the bundled text font and the fonts in the template's Fonts
 * folder, each shown in its own face. A tap hands the typeface and its file name to
 * itemClickListener.
 */
public final class FontFamilyAdapter extends RecyclerView.Adapter<FontFamilyAdapter.FontHolder> {
    /**
     * The bundled font always comes first in the list; a file with exactly this name in fontsDir
     * is skipped, so the font does not show twice.
     */
    public static final String DEFAULT_FONT = "textfont.ttf";
    public final Context context;
    public final String fontsDir;
    /**
     * Matched by name against fontNames; if it starts as a name that no row has, no row is marked.
     */
    public String selectedFont;
    public Typeface selectedTypeface;
    public boolean isFontList;
    public FontSelectionListener itemClickListener;
    public final List<String> fontNames = new ArrayList<>();
    public final List<Typeface> typefaces = new ArrayList<>();

    public FontFamilyAdapter(Context context, String fontsDir, String currentTypeface) {
        this.context = context;
        this.fontsDir = fontsDir;
        this.selectedFont = currentTypeface;
    }

    public void loadFonts() {
        fontNames.clear();
        typefaces.clear();
        // Index 0 is always the bundled font from the assets.
        fontNames.add(DEFAULT_FONT);
        typefaces.add(Typeface.createFromAsset(context.getAssets(), "fontsappedit/" + DEFAULT_FONT));
        // listFiles gives null when fontsDir is missing or is not a folder; the list then holds
        // only the bundled font.
        File[] files = new File(fontsDir).listFiles();
        if (files != null) {
            // Sorting the files gives the same order on every load.
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                // The extension test ignores case, so Roboto.TTF passes, but the check against the
                // default name compares the name exactly as it is.
                if ((name.endsWith(".ttf") || name.endsWith(".otf")) && !file.getName().equals(DEFAULT_FONT)) {
                    fontNames.add(file.getName());
                    typefaces.add(Typeface.createFromFile(file));
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedTypeface(Typeface typeface) {
        selectedTypeface = typeface;
        // A typeface not found in the list leaves selectedFont unchanged, but the rows still
        // redraw.
        int index = typefaces.indexOf(typeface);
        if (index >= 0) {
            selectedFont = fontNames.get(index);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp converted to pixels: at density 2.0 this is 24.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(18);
        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String name = fontNames.get(position);
        Typeface typeface = typefaces.get(position);
        // Everything after the last dot is cut, so "Lobster.otf" shows as "Lobster". A name with
        // no dot, or whose only dot is at the start, shows in full.
        holder.label.setText(name.substring(0, name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length()));
        holder.label.setTypeface(typeface);
        // Selection is matched by name, so the highlight follows selectedFont.
        boolean selected = name.equals(selectedFont);
        holder.label.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        holder.label.setBackgroundColor(selected ? 0xFFFF6D00 : Color.TRANSPARENT);
        // The lambda captures this row's name and typeface, so a reused holder gets a fresh
        // listener on each bind.
        holder.label.setOnClickListener(v -> {
            selectedFont = name;
            // Every row redraws, so the old highlight is cleared before the listener hears of the
            // new pick.
            notifyDataSetChanged();
            if (itemClickListener != null) {
                itemClickListener.onFontSelected(typeface, name);
            }
        });
    }

    public static final class FontHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public FontHolder(TextView view) {
            super(view);
            this.label = view;
        }
    }
}
