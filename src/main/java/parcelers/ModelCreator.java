/*
 * Implements both Parcelable.Creator methods with one switch each. createFromParcel calls the
 * chosen model's Parcel constructor, and newArray returns a typed array of that model. The two
 * switches must stay in step, because one instance serves a model for both its single objects and
 * its arrays.
 */
package parcelers;

import android.os.Parcel;
import android.os.Parcelable;

import brabelio.main.models.CategoryTemplateModel;
import brabelio.main.models.TemplateModel;

/**
 * Parcelable creator shared by the API models; kind picks the model: 0 FontFamilyModel,
 * 1 SVGSticker, 3 ShapeCategoryModel, 4 ShapeModel, 5 StickerCategoryModel, 6 StickerModel,
 * 7 CategoryTemplateModel, 8 TemplateModel, 27 BackgroundCategoryModel,
 * 28 BackgroundModel, 29 FontFamilyCategoryModel.
 */
public final class ModelCreator implements Parcelable.Creator {
    /**
     * The kind is fixed at construction. A creator built with another model's kind reads the
     * parcel with that other model's constructor.
     */
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The cases are grouped by package rather than by number, so 7 and 8 come last, and there
        // is no case 2.
        switch (this.kind) {
            case 0:
                return new gkds.skd.miritix.fontfamily.FontFamilyModel(parcel);
            case 1:
                return new gkds.skd.miritix.models.SVGSticker(parcel);
            case 3:
                return new miritix.shapes.ShapeCategoryModel(parcel);
            case 4:
                return new miritix.shapes.ShapeModel(parcel);
            case 5:
                return new app.miritix.stickers.StickerCategoryModel(parcel);
            case 6:
                return new app.miritix.stickers.StickerModel(parcel);
            case 27:
                return new gkds.skd.miritix.backgrounds.BackgroundCategoryModel(parcel);
            case 28:
                return new gkds.skd.miritix.backgrounds.BackgroundModel(parcel);
            case 29:
                return new gkds.skd.miritix.fontfamily.FontFamilyCategoryModel(parcel);
            case 7:
                return new CategoryTemplateModel(parcel);
            case 8:
                return new TemplateModel(parcel);
            default:
                // Kinds without a case, such as 2, throw instead of returning null.
                throw new IllegalStateException("ModelCreator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The array has length size, and every slot starts null.
        switch (this.kind) {
            case 0:
                return new gkds.skd.miritix.fontfamily.FontFamilyModel[size];
            case 1:
                return new gkds.skd.miritix.models.SVGSticker[size];
            case 3:
                return new miritix.shapes.ShapeCategoryModel[size];
            case 4:
                return new miritix.shapes.ShapeModel[size];
            case 5:
                return new app.miritix.stickers.StickerCategoryModel[size];
            case 6:
                return new app.miritix.stickers.StickerModel[size];
            case 27:
                return new gkds.skd.miritix.backgrounds.BackgroundCategoryModel[size];
            case 28:
                return new gkds.skd.miritix.backgrounds.BackgroundModel[size];
            case 29:
                return new gkds.skd.miritix.fontfamily.FontFamilyCategoryModel[size];
            case 7:
                return new CategoryTemplateModel[size];
            case 8:
                return new TemplateModel[size];
            default:
                // The same kinds that throw in createFromParcel throw here.
                throw new IllegalStateException("ModelCreator kind " + this.kind);
        }
    }
}
