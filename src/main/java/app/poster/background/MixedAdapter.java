/*
 * One RecyclerView adapter serves four kinds of list, chosen once by whichever constructor runs:
 * background sections, font previews, fill-colour swatches built from Path objects, and recent
 * search suggestions. The viewType field, not the row type RecyclerView passes in, picks the
 * branch in onCreateViewHolder, onBindViewHolder and getItemCount. Each mode must therefore be
 * given the element type and holder class its branches cast to. The fields items, host and context
 * change meaning per mode, and taps are handed to listener objects that receive this adapter with
 * a position or holder.
 */
package app.poster.background;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backgroundmodel.BackgroundCategory;
import backgroundmodel.BackgroundItem;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import androidx.fragment.app.FragmentActivity;

import app.poster.ui.TextViewHolder;

import gkds.skd.miritix.models.Path;
import gkds.skd.brabelio.R;
import gkds.skd.brabelio.search.models.RecentSuggestionModel;

import java.util.ArrayList;

import searchhistory.SearchHistoryViewHolder;

import searchcallbacks.RecentSuggestionCallback;

import svgcolor.ColorClickListener;
import svgcolor.ColorViewHolder;


import app.background.ui.ItemClickListener;

import app.util.ViewInflater;

public final class MixedAdapter extends RecyclerView.Adapter {
    /**
     * Action code passed with the position when a suggestion's text is tapped; font taps pass 5
     * instead.
     */
    private static final int TYPE_SUGGESTION_ITEM = 16;
    /**
     * Serves both as the font-mode value of viewType and as the row type checked in the section
     * branch of onCreateViewHolder.
     */
    private static final int TYPE_MORE_NATIVE_AD = 1;
    /**
     * Section mode, and also the row type getItemViewType returns for every other mode.
     */
    private static final int TYPE_LIST = 0;
    /**
     * Untyped because its elements depend on the mode: BackgroundCategory, font asset path
     * strings, Path, or RecentSuggestionModel. Modes 0, 1 and 3 keep the caller's list object,
     * while mode 2 fills a list of its own.
     */
    public final ArrayList items;
    // Selects which of the four list kinds this adapter serves.
    public final int viewType;
    /**
     * Holds the fragment, the editor activity or the suggestion callback; colour mode leaves it
     * null, and font binding casts it to the editor activity.
     */
    public Object host;
    /**
     * Declared as Object because font mode stores a string here instead of a Context; section
     * binding casts it to Context.
     */
    public Object context;

    /**
     * Section mode keeps the fragment's own sections list, so both hold the same object.
     */
    public MixedAdapter(BackgroundFragment fragment, FragmentActivity activity, ArrayList sections) {
        this.viewType = TYPE_LIST;
        this.host = fragment;
        this.context = activity;
        this.items = sections;
    }

    /**
     * Font mode expects items to hold font asset paths, and every row shows the same fixed preview
     * string kept in context.
     */
    public MixedAdapter(Editorpagescreen_activity host, ArrayList items) {
        this.viewType = TYPE_MORE_NATIVE_AD;
        this.host = host;
        this.items = items;
        this.context = "ABC";
    }

    /**
     * Colour mode copies itemList in order, keeping the first Path for each id; for ids a, b, a
     * the kept list is a, b. A null itemList leaves the list empty, so getItemCount returns 0.
     */
    public MixedAdapter(Context context, ArrayList<Path> itemList) {
        this.viewType = 2;
        this.items = new ArrayList();
        this.context = context;
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                // Paths whose id is already listed are skipped.
                if (this.items.size() > 0) {
                    boolean alreadyPresent = false;
                    for (int j = 0; j < this.items.size(); j++) {
                        if (((Path) this.items.get(j)).getId().equals(((Path) itemList.get(i)).getId())) {
                            alreadyPresent = true;
                        }
                    }
                    if (!alreadyPresent) {
                        this.items.add((Path) itemList.get(i));
                    }
                } else {
                    this.items.add((Path) itemList.get(i));
                }
            }
        }
    }

    /**
     * Suggestion mode expects albums to hold RecentSuggestionModel elements, and at most the first
     * eight are shown.
     */
    public MixedAdapter(Context c, ArrayList albums, RecentSuggestionCallback callback) {
        this.viewType = 3;
        this.context = c;
        this.items = albums;
        this.host = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case TYPE_LIST: {
                // Row type 1 can reach here only if getItemViewType returns it, which it never does
                // in this code, so section mode always takes the list branch.
                if (viewType == TYPE_MORE_NATIVE_AD) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item, null);
                    FrameViewHolder viewHolder = new FrameViewHolder(itemView);
                    viewHolder.frame = itemView.findViewById(R.id.native_ad_layout);
                    LinearLayout tvnativeexit = itemView.findViewById(R.id.tv_nativeexit);
                    return viewHolder;
                } else {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null);
                    // Title, subtitle and nested list are looked up once here, so each bind only
                    // fills them in.
                    TitledViewHolder viewHolder = new TitledViewHolder(itemView);
                    viewHolder.title = itemView.findViewById(R.id.itemTitle);
                    viewHolder.subtitle = itemView.findViewById(R.id.more_text);
                    viewHolder.list = itemView.findViewById(R.id.recycler_view_list);
                    return viewHolder;
                }
            }
            case 1: {
                View v = ViewInflater.inflate(parent, R.layout.item_list_font, parent, false);
                TextViewHolder textViewHolder = new TextViewHolder(v);
                textViewHolder.textView = v.findViewById(R.id.tv_preview);
                textViewHolder.cardView = v.findViewById(R.id.card_view);
                return textViewHolder;
            }
            case 2: {
                View view = ViewInflater.inflate(parent, R.layout.svgcolor_item, parent, false);
                ColorViewHolder viewHolder = new ColorViewHolder(view);
                viewHolder.cardView = view.findViewById(R.id.svgcolors);
                return viewHolder;
            }
            default: {
                // Replaces whatever the constructor stored in context with the inflating parent's
                // Context each time a suggestion holder is made.
                context = (Context) parent.getContext();
                View v = ViewInflater.inflate(parent, R.layout.item_search_history, parent, false);
                SearchHistoryViewHolder viewHolder = new SearchHistoryViewHolder(v);
                viewHolder.textView = v.findViewById(R.id.tvRecentSuggestion);
                viewHolder.suggestionIcon = v.findViewById(R.id.ivSuggestion);
                viewHolder.removeIcon = v.findViewById(R.id.ivRemove);
                return viewHolder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, final int position) {
        switch (this.viewType) {
            case TYPE_LIST: {
                holder2.setIsRecyclable(true);
                final String sectionTitle = ((BackgroundCategory) items.get(position)).name;
                ArrayList<BackgroundItem> sectionItems = ((BackgroundCategory) items.get(position)).items;

                TitledViewHolder holder = (TitledViewHolder) holder2;
                holder.title.setText(sectionTitle);
                holder.subtitle.setOnClickListener(new ActionClickListener2(this, 0, holder2));

                // A fresh PosterItemAdapter is built on every bind, so a recycled row never keeps
                // the previous section's items; context here is the activity the fragment passed
                // in.
                PosterItemAdapter subAdapter = new PosterItemAdapter((Context) context, sectionItems);
                RecyclerView recyclerView = holder.list;
                recyclerView.setHasFixedSize(true);
                // Keeps up to 20 off-screen item views in the nested list before they go back to
                // the shared pool.
                recyclerView.setItemViewCacheSize(20);
                recyclerView.setDrawingCacheEnabled(true);
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // Horizontal, so each section scrolls sideways inside the vertical outer list.
                int orientation = LinearLayoutManager.HORIZONTAL;
                LinearLayoutManager layoutManager = new LinearLayoutManager((Context) context, orientation, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(subAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                break;
            }
            case 1: {
                final TextViewHolder viewHolder = (TextViewHolder) holder2;
                viewHolder.textView.setText((String) context);
                // Highlights only the row whose position equals the font index stored on the
                // current text sticker; with index 3, row 3 gets colorAccent and the rest get
                // toolbarBtnBgPressColor.
                if (Editorpagescreen_activity.currentTextSticker.getSelectedfont() == position) {
                    viewHolder.cardView.setCardBackgroundColor(((Editorpagescreen_activity) host).getResources().getColor(R.color.colorAccent));
                } else {
                    viewHolder.cardView.setCardBackgroundColor(((Editorpagescreen_activity) host).getResources().getColor(R.color.toolbarBtnBgPressColor));
                }
                // The typeface is loaded from the app's assets on every bind, and an item that is
                // not a font asset makes createFromAsset throw.
                final Typeface typeFace1 = Typeface.createFromAsset(((Editorpagescreen_activity) host).getApplication().getAssets(), (String) items.get(position));
                viewHolder.textView.setTypeface(typeFace1);
                viewHolder.textView.setOnClickListener(new ActionClickListener(this, position, 5));
                break;
            }
            case 2: {
                ColorViewHolder viewHolder3 = (ColorViewHolder) holder2;
                // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on a string it does not recognise.
                viewHolder3.cardView.setCardBackgroundColor(Color.parseColor(((Path) this.items.get(position)).getFillcolor()));
                viewHolder3.cardView.setOnClickListener(new ColorClickListener(this, viewHolder3));
                break;
            }
            default: {
                SearchHistoryViewHolder holder = (SearchHistoryViewHolder) holder2;
                holder.textView.setText(((RecentSuggestionModel) items.get(position)).getDISPLAY1());
                holder.textView.setOnClickListener(new ActionClickListener(this, position, TYPE_SUGGESTION_ITEM));
                // Both branches set the icon and the visibility, so a reused holder never keeps a
                // previous suggestion's state: online ones show ic_foreign with no remove button,
                // and local ones show ic_clock with it.
                if (((RecentSuggestionModel) items.get(position)).isONLINE()) {
                    holder.suggestionIcon.setImageResource(R.drawable.ic_foreign);
                    holder.removeIcon.setVisibility(View.GONE);
                } else {
                    holder.suggestionIcon.setImageResource(R.drawable.ic_clock);
                    holder.removeIcon.setVisibility(View.VISIBLE);
                }
                // The position is captured at bind time, so the listener acts on the index this
                // row had when it was bound.
                holder.removeIcon.setOnClickListener(new ItemClickListener(this, position, holder));
                break;
            }
        }
    }

    /**
     * Layouts are chosen by the viewType field, so these values only group recycled holders, and
     * each mode returns one constant for all of its rows.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case TYPE_LIST:
                return 2;
            default:
                return TYPE_LIST;
        }
    }

    /**
     * Modes 0, 2 and 3 treat a null list as empty. Suggestion mode caps the count at eight, so 12
     * suggestions show 8 rows and 5 show 5.
     */
    @Override
    public int getItemCount() {
        int length = 0;
        switch (viewType) {
            case TYPE_LIST:
                length = items != null ? items.size() : length;
                break;
            case TYPE_MORE_NATIVE_AD:
                length = items.size();
                break;
            case 2:
                length = items != null ? items.size() : length;
                break;
            default:
                length = items != null ? Math.min(items.size(), 8) : length;
                break;
        }
        return length;
    }
}
