/*
 * Feeds a sticker grid for one category, picked by a string key. Construction scans that
 * category's folder under the app files directory, sorts the paths and stores them in a static
 * list shared by all instances. getCount and getView then read that same list by the same key. So
 * an adapter for a category must be constructed before the grid asks for counts or views. Each
 * cell loads its image file through Glide into a reused square image view.
 */
package app.sticker;

import app.util.ViewInflater;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import gkds.skd.brabelio.classutils.ImgviewSquare;

import androidx.fragment.app.FragmentActivity;

import gkds.skd.brabelio.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import sorting.FileNameComparator;

public final class StickerAdapter extends BaseAdapter {
    /**
     * Used both to inflate cell layouts and as the Glide context, so it must outlive the grid.
     */
    public final Context context;
    /**
     * Category key chosen by the caller. It selects the static list in the constructor, getCount
     * and getView alike.
     */
    public final String type;
    /**
     * These lists are static, so they are shared across all adapters and survive each instance.
     * Each one holds sorted absolute file paths for one category, and stays null until an adapter
     * for that category is built.
     */
    public static ArrayList animals;
    public static ArrayList banners;
    public static ArrayList birthdays;
    public static ArrayList cars;
    public static ArrayList circles;
    public static ArrayList coffees;
    public static ArrayList educations;
    public static ArrayList festivals;
    public static ArrayList halloweens;
    public static ArrayList loves;
    public static ArrayList musics;
    public static ArrayList offers;
    public static ArrayList ribbons;
    public static ArrayList sales;
    public static ArrayList sports;
    public static ArrayList bubbles;
    public static ArrayList flowers;

    public StickerAdapter(FragmentActivity BaseActivity, String type) {
        this.context = BaseActivity;
        this.type = type;
        LayoutInflater.from(context);
        // Only the list of the requested category is (re)loaded; the category key and folder name may differ.
        try {
            switch (type) {
                case "nature":
                    flowers = loadStickers(BaseActivity, "flowers");
                    break;
                case "bubbles":
                    bubbles = loadStickers(BaseActivity, "bubbles");
                    break;
                case "sports":
                    sports = loadStickers(BaseActivity, "sport");
                    break;
                case "sale":
                    sales = loadStickers(BaseActivity, "sale");
                    break;
                case "ribbon":
                    ribbons = loadStickers(BaseActivity, "ribbon");
                    break;
                case "offer":
                    offers = loadStickers(BaseActivity, "offer");
                    break;
                case "music":
                    musics = loadStickers(BaseActivity, "music");
                    break;
                case "love":
                    loves = loadStickers(BaseActivity, "love");
                    break;
                case "hallow":
                    halloweens = loadStickers(BaseActivity, "halloween");
                    break;
                case "festival":
                    festivals = loadStickers(BaseActivity, "festival");
                    break;
                case "education":
                    educations = loadStickers(BaseActivity, "education");
                    break;
                case "coffee":
                    coffees = loadStickers(BaseActivity, "coffee");
                    break;
                case "circle":
                    circles = loadStickers(BaseActivity, "circle");
                    break;
                case "cares":
                    cars = loadStickers(BaseActivity, "car");
                    break;
                case "birth":
                    birthdays = loadStickers(BaseActivity, "birthday");
                    break;
                case "banner":
                    banners = loadStickers(BaseActivity, "banner");
                    break;
                case "animal":
                    animals = loadStickers(BaseActivity, "animal");
                    break;
            }
        } catch (Exception ex) {
            Log.e("Error:", ex.toString());
        }
    }

    /**
     * Collects the absolute paths of the entries in path, directories included. A missing or
     * unreadable folder yields an empty list, because listFiles then returns null.
     */
    public static ArrayList listFilesRecursive(String path) {
        File catPath = new File(path);
        File[] files = catPath.listFiles();
        ArrayList list = new ArrayList<>();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                list.add(files[i].getAbsolutePath());
                File file = files[i];
                if (file.isDirectory())
                    listFilesRecursive(file.getAbsolutePath());
            }
        }
        return list;
    }

    public static ArrayList loadStickers(FragmentActivity BaseActivity, String type) {
        // The folder name can differ from the key. For example, key "cares" reads
        // <filesDir>/stickers/car and key "nature" reads <filesDir>/stickers/flowers.
        ArrayList item = listFilesRecursive(BaseActivity.getFilesDir().getAbsolutePath() + "/stickers/" + type);
        // Both branches sort with FileNameComparator. List.sort needs API 24, so older devices use
        // Collections.sort, and each branch passes its own constructor argument.
        if (Build.VERSION.SDK_INT >= 24) item.sort(new FileNameComparator(0));
        else Collections.sort(item, new FileNameComparator(1));
        return item;
    }

    public final void loadImage(String imagePath, ImgviewSquare imageView) {
        // The path becomes a file URI. Glide skips its transition animation and center-crops the
        // image to fill the square view.
        Glide.with(context).load(Uri.fromFile(new File(ViewInflater.concat("", imagePath)))).dontAnimate().centerCrop()
                .into(imageView);
    }

    @Override
    public int getCount() {
        String type = this.type;
        ArrayList list;
        // Uses the same keys as the constructor. An unknown key returns 0 before any list is read,
        // so the grid stays empty.
        switch (type) {
            case "nature":
                list = flowers;
                break;
            case "bubbles":
                list = bubbles;
                break;
            case "sports":
                list = sports;
                break;
            case "sale":
                list = sales;
                break;
            case "ribbon":
                list = ribbons;
                break;
            case "offer":
                list = offers;
                break;
            case "music":
                list = musics;
                break;
            case "love":
                list = loves;
                break;
            case "hallow":
                list = halloweens;
                break;
            case "festival":
                list = festivals;
                break;
            case "education":
                list = educations;
                break;
            case "coffee":
                list = coffees;
                break;
            case "circle":
                list = circles;
                break;
            case "cares":
                list = cars;
                break;
            case "birth":
                list = birthdays;
                break;
            case "banner":
                list = banners;
                break;
            case "animal":
                list = animals;
                break;
            default:
                return 0;
        }
        // Throws NullPointerException if this category's list was never loaded, for example after
        // construction hit the logged exception before assignment.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        StickerViewHolder holder;
        // Holder pattern: a new cell is inflated once and its image view is cached in the tag.
        // Recycled cells reuse that holder instead of calling findViewById again.
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.stickeradptrsubitem, null);
            holder = new StickerViewHolder();
            holder.imageView = view.findViewById(R.id.imgsqre);
            view.setTag(holder);
        } else holder = (StickerViewHolder) view.getTag();
        // At most one of the following checks matches. position indexes the same static list whose
        // size getCount reported, so both must come from one load.
        String type = this.type;
        if (type.equals("animal")) loadImage((String) animals.get(position), holder.imageView);
        if (type.equals("banner")) loadImage((String) banners.get(position), holder.imageView);
        if (type.equals("birth")) loadImage((String) birthdays.get(position), holder.imageView);
        if (type.equals("cares")) loadImage((String) cars.get(position), holder.imageView);
        if (type.equals("circle")) loadImage((String) circles.get(position), holder.imageView);
        if (type.equals("coffee")) loadImage((String) coffees.get(position), holder.imageView);
        if (type.equals("education")) loadImage((String) educations.get(position), holder.imageView);
        if (type.equals("festival")) loadImage((String) festivals.get(position), holder.imageView);
        if (type.equals("hallow")) loadImage((String) halloweens.get(position), holder.imageView);
        if (type.equals("love"))
            loadImage((String) loves.get(position), holder.imageView);
        if (type.equals("music"))
            loadImage((String) musics.get(position), holder.imageView);
        if (type.equals("offer")) loadImage((String) offers.get(position), holder.imageView);
        if (type.equals("ribbon")) loadImage((String) ribbons.get(position), holder.imageView);
        if (type.equals("sale"))
            loadImage((String) sales.get(position), holder.imageView);
        if (type.equals("sports"))
            loadImage((String) sports.get(position), holder.imageView);
        if (type.equals("bubbles"))
            loadImage((String) bubbles.get(position), holder.imageView);
        if (type.equals("nature"))
            loadImage((String) flowers.get(position), holder.imageView);
        // The returned cell may be a recycled view. Glide replaces any earlier request on the same
        // image view, so a stale image is not shown.
        return view;
    }

}
