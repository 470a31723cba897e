package android.support.v4.media;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.versionedparcelable.ParcelImpl;

import b.ParcelableHolder;

import c3.ParcelableOptions;

import app.ads.bridge.AlignMode;
import app.ads.bridge.CompressMode;
import app.ads.bridge.CropResult;
import app.ads.bridge.FillMode;
import app.ads.bridge.ImageOptions;
import app.ads.bridge.ResizeMode;
import app.ads.bridge.ScaleMode;

import e.ParcelableItem;
import e.ParcelableSpan;

import e2.ParcelableState;

import f1.ParcelableTrack;
import f1.PlaylistEntry;
import f1.PlaylistInfo;
import f1.TrackInfo;

import h3.ParcelableCounter;

import java.util.ArrayList;

import o.ParcelableFlag;

import p3.ParcelableSettings;

import u1.ParcelableGroups;
import u1.ParcelableIndexes;
import u1.ParcelableRange;

import v0.ParcelableIndex;

import va.DirectoryUtils;

import w2.ParcelUtils;

import w5.ParcelableExtendedResult;
import w5.ParcelableResult;

import x8.Checks;

public final class CompositeParcelCreator
implements Parcelable.Creator {
    public final int kind;

    public CompositeParcelCreator(int n) {
        this.kind = n;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object object;
        switch (this.kind) {
            default: {
                // Field 1 is a flag, fields 2 and 3 are binders.
                int n = ParcelUtils.readHeader(parcel);
                object = null;
                boolean bl = false;
                IBinder iBinder = null;
                while (parcel.dataPosition() < n) {
                    int n3 = parcel.readInt();
                    switch ((char)n3) {
                        default: {
                            ParcelUtils.skipUnknownField(parcel, n3);
                            continue;
                        }
                        case '\u0003': {
                            iBinder = ParcelUtils.readBinder(parcel, n3);
                            continue;
                        }
                        case '\u0002': {
                            object = ParcelUtils.readBinder(parcel, n3);
                            continue;
                        }
                        case '\u0001': 
                    }
                    bl = ParcelUtils.readBoolean(parcel, n3);
                }
                ParcelUtils.finishHeader(parcel, n);
                return new ParcelableExtendedResult(bl, (IBinder)object, iBinder);
            }
            case 28: {
                // Field 1 is a flag, field 2 is a binder.
                int n = ParcelUtils.readHeader(parcel);
                boolean bl = false;
                IBinder iBinder = null;
                while (parcel.dataPosition() < n) {
                    int n5 = parcel.readInt();
                    switch ((char)n5) {
                        default: {
                            ParcelUtils.skipUnknownField(parcel, n5);
                            continue;
                        }
                        case '\u0002': {
                            iBinder = ParcelUtils.readBinder(parcel, n5);
                            continue;
                        }
                        case '\u0001': 
                    }
                    bl = ParcelUtils.readBoolean(parcel, n5);
                }
                ParcelUtils.finishHeader(parcel, n);
                return new ParcelableResult(bl, iBinder);
            }
            case 27: {
                Checks.checkNotNull("parcel", parcel);
                int n = parcel.readInt();
                boolean bl = false;
                if (n != 0) {
                    bl = true;
                }
                int n6 = parcel.readInt();
                boolean bl6 = false;
                if (n6 != 0) {
                    bl6 = true;
                }
                ResizeMode resizeMode = ResizeMode.valueOf(parcel.readString());
                ScaleMode scaleMode = ScaleMode.valueOf(parcel.readString());
                float f = parcel.readFloat();
                float f2 = parcel.readFloat();
                float f3 = parcel.readFloat();
                AlignMode alignMode = AlignMode.valueOf(parcel.readString());
                FillMode fillMode = FillMode.valueOf(parcel.readString());
                int n7 = parcel.readInt();
                boolean bl7 = false;
                if (n7 != 0) {
                    bl7 = true;
                }
                int n8 = parcel.readInt();
                boolean bl8 = false;
                if (n8 != 0) {
                    bl8 = true;
                }
                int n9 = parcel.readInt();
                boolean bl9 = false;
                if (n9 != 0) {
                    bl9 = true;
                }
                int n10 = parcel.readInt();
                int n11 = parcel.readInt();
                boolean bl10 = false;
                if (n11 != 0) {
                    bl10 = true;
                }
                int n12 = parcel.readInt();
                boolean bl11 = false;
                if (n12 != 0) {
                    bl11 = true;
                }
                int n13 = parcel.readInt();
                boolean bl12 = false;
                if (n13 != 0) {
                    bl12 = true;
                }
                int n14 = parcel.readInt();
                float f4 = parcel.readFloat();
                int n15 = parcel.readInt();
                boolean bl13 = false;
                if (n15 != 0) {
                    bl13 = true;
                }
                int n16 = parcel.readInt();
                int n17 = parcel.readInt();
                float f5 = parcel.readFloat();
                int n18 = parcel.readInt();
                float f6 = parcel.readFloat();
                float f7 = parcel.readFloat();
                float f8 = parcel.readFloat();
                int n19 = parcel.readInt();
                int n20 = parcel.readInt();
                float f9 = parcel.readFloat();
                int n21 = parcel.readInt();
                int n22 = parcel.readInt();
                int n23 = parcel.readInt();
                int n24 = parcel.readInt();
                int n25 = parcel.readInt();
                int n26 = parcel.readInt();
                int n27 = parcel.readInt();
                int n28 = parcel.readInt();
                CharSequence charSequence = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                int n29 = parcel.readInt();
                // A zero marker means the nullable value was not written.
                Integer iconColor = parcel.readInt() == 0 ? null : parcel.readInt();
                Uri imagePath = (Uri)parcel.readParcelable(ImageOptions.class.getClassLoader());
                Bitmap.CompressFormat imageFormat = Bitmap.CompressFormat.valueOf(parcel.readString());
                int maxWidth = parcel.readInt();
                int maxHeight = parcel.readInt();
                int imageQuality = parcel.readInt();
                CompressMode compressMode = CompressMode.valueOf(parcel.readString());
                boolean preserveExif = parcel.readInt() != 0;
                Rect nSelection = (Rect)parcel.readParcelable(ImageOptions.class.getClassLoader());
                int nRotation = parcel.readInt();
                boolean nDisableAutoRotation = parcel.readInt() != 0;
                boolean nDisableForegroundColor = parcel.readInt() != 0;
                boolean nDisableBorderColor = parcel.readInt() != 0;
                int n30 = parcel.readInt();
                boolean bl14 = parcel.readInt() != 0;
                boolean bl15 = parcel.readInt() != 0;
                CharSequence poorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                int poorDrawableId = parcel.readInt();
                boolean bl16 = parcel.readInt() != 0;
                boolean isPassThrough = parcel.readInt() != 0;
                String string = parcel.readString();
                ArrayList<String> arrayList = parcel.createStringArrayList();
                float f10 = parcel.readFloat();
                int n31 = parcel.readInt();
                String string2 = parcel.readString();
                int n32 = parcel.readInt();
                Integer backgroundColor = parcel.readInt() == 0 ? null : parcel.readInt();
                Integer strokeColor = parcel.readInt() == 0 ? null : parcel.readInt();
                Integer prohibitionColor = parcel.readInt() == 0 ? null : parcel.readInt();
                Integer prohibitionWidth = null;
                if (parcel.readInt() != 0) {
                    prohibitionWidth = parcel.readInt();
                }
                return new ImageOptions(bl, bl6, resizeMode, scaleMode, f, f2, f3, alignMode, fillMode, bl7, bl8, bl9, n10, bl10, bl11, bl12, n14, f4, bl13, n16, n17, f5, n18, f6, f7, f8, n19, n20, f9, n21, n22, n23, n24, n25, n26, n27, n28, charSequence, n29, iconColor, imagePath, imageFormat, maxWidth, maxHeight, imageQuality, compressMode, preserveExif, nSelection, nRotation, nDisableAutoRotation, nDisableForegroundColor, nDisableBorderColor, n30, bl14, bl15, poorText, poorDrawableId, bl16, isPassThrough, string, arrayList, f10, n31, string2, n32, backgroundColor, strokeColor, prohibitionColor, prohibitionWidth);
            }
            case 26: {
                Checks.checkNotNull("in", parcel);
                Uri uri = (Uri)parcel.readParcelable(Uri.class.getClassLoader());
                Uri uri2 = (Uri)parcel.readParcelable(Uri.class.getClassLoader());
                Exception exception = (Exception)parcel.readSerializable();
                float[] floatArray = parcel.createFloatArray();
                Checks.checkFloats(floatArray);
                Rect rect = (Rect)parcel.readParcelable(Rect.class.getClassLoader());
                Rect rect2 = (Rect)parcel.readParcelable(Rect.class.getClassLoader());
                int n35 = parcel.readInt();
                int n36 = parcel.readInt();
                return new CropResult(uri, uri2, exception, floatArray, rect, rect2, n35, n36);
            }
            case 25: {
                ParcelableSettings parcelableSettings = new ParcelableSettings(parcel);
                parcelableSettings.selectKey = parcel.readString();
                parcelableSettings.floatValue = parcel.readFloat();
                parcelableSettings.flag = parcel.readInt() == 1;
                parcelableSettings.text = parcel.readString();
                parcelableSettings.previewWidth = parcel.readInt();
                parcelableSettings.previewHeight = parcel.readInt();
                return parcelableSettings;
            }
            case 24: {
                ParcelableCounter parcelableCounter = new ParcelableCounter(parcel);
                parcelableCounter.count = parcel.readInt();
                return parcelableCounter;
            }
            case 23: {
                ParcelableOptions parcelableOptions = new ParcelableOptions(parcel);
                parcelableOptions.switchPosition = parcel.readInt();
                parcelableOptions.isUsedPositionOptions = parcel.readInt() == 1;
                return parcelableOptions;
            }
            case 22: {
                return new ParcelImpl(parcel);
            }
            case 21: {
                return new ParcelableState(parcel);
            }
            case 20: {
                ParcelableGroups parcelableGroups = new ParcelableGroups();
                parcelableGroups.tabPosition = parcel.readInt();
                parcelableGroups.selectItemPosition = parcel.readInt();
                parcelableGroups.jumpTabLength = parcel.readInt();
                if (parcelableGroups.jumpTabLength > 0) {
                    parcel.readIntArray(parcelableGroups.jumpTabIndexes = new int[parcelableGroups.jumpTabLength]);
                }
                parcelableGroups.secondLength = parcel.readInt();
                if (parcelableGroups.secondLength > 0) {
                    parcel.readIntArray(parcelableGroups.secondIndexes = new int[parcelableGroups.secondLength]);
                }
                parcelableGroups.hasFlag = parcel.readInt() == 1;
                parcelableGroups.isShowAllItemPendingCheck = parcel.readInt() == 1;
                parcelableGroups.isShowDivideLine = parcel.readInt() == 1;
                parcelableGroups.items = parcel.readArrayList(ParcelableIndexes.class.getClassLoader());
                return parcelableGroups;
            }
            case 19: {
                ParcelableIndexes parcelableIndexes = new ParcelableIndexes();
                parcelableIndexes.tabIndex = parcel.readInt();
                parcelableIndexes.position = parcel.readInt();
                parcelableIndexes.divideLine = parcel.readInt() == 1;
                int n = parcel.readInt();
                if (n > 0) {
                    parcelableIndexes.indexes = new int[n];
                    parcel.readIntArray(parcelableIndexes.indexes);
                }
                return parcelableIndexes;
            }
            case 18: {
                ParcelableRange parcelableRange = new ParcelableRange();
                parcelableRange.rangeStartIndex = parcel.readInt();
                parcelableRange.rangeEndIndex = parcel.readInt();
                parcelableRange.dividerLine = parcel.readInt() == 1;
                return parcelableRange;
            }
            case 17: {
                return new PlaylistEntry(parcel);
            }
            case 16: {
                PlaylistInfo playlistInfo = new PlaylistInfo();
                playlistInfo.playMode = null;
                playlistInfo.track_ids = new ArrayList<>();
                playlistInfo.track_slices = new ArrayList<>();
                playlistInfo.items = parcel.createTypedArrayList(PlaylistEntry.CREATOR);
                playlistInfo.title = parcel.createStringArrayList();
                playlistInfo.tracks = parcel.createTypedArray(ParcelableTrack.CREATOR);
                playlistInfo.defaultPlayIndex = parcel.readInt();
                playlistInfo.playMode = parcel.readString();
                playlistInfo.track_ids = parcel.createStringArrayList();
                playlistInfo.track_slices = parcel.createTypedArrayList(Bundle.CREATOR);
                playlistInfo.trackInfoList = parcel.createTypedArrayList(TrackInfo.CREATOR);
                return playlistInfo;
            }
            case 15: {
                TrackInfo trackInfo = new TrackInfo();
                trackInfo.id = parcel.readString();
                trackInfo.type = parcel.readInt();
                return trackInfo;
            }
            case 14: {
                return new ParcelableTrack(parcel);
            }
            case 13: {
                ParcelableIndex parcelableIndex = new ParcelableIndex(parcel);
                parcelableIndex.data = parcel.readInt();
                return parcelableIndex;
            }
            case 12: {
                ParcelableFlag parcelableFlag = new ParcelableFlag(parcel);
                parcelableFlag.data = parcel.readByte() != 0;
                return parcelableFlag;
            }
            case 11: {
                return new ParcelableSpan(parcel);
            }
            case 10: {
                return new ParcelableItem(parcel);
            }
            case 9: {
                return new ParcelableHolder(parcel);
            }
            case 8: {
                return new PlaybackStateCompat(parcel);
            }
            case 7: {
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                parcelableVolumeInfo.a = parcel.readInt();
                parcelableVolumeInfo.g = parcel.readInt();
                parcelableVolumeInfo.r = parcel.readInt();
                parcelableVolumeInfo.x = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                return parcelableVolumeInfo;
            }
            case 6: {
                Parcelable parcelable = parcel.readParcelable(null);
                return new MediaSessionCompat$Token(parcelable);
            }
            case 5: {
                MediaSessionCompat$ResultReceiverWrapper resultReceiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                resultReceiverWrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel);
                return resultReceiverWrapper;
            }
            case 4: {
                return new MediaSessionCompat$QueueItem(parcel);
            }
            case 3: {
                int n = parcel.readInt();
                float f = parcel.readFloat();
                return new RatingCompat(n, f);
            }
            case 2: {
                return new MediaMetadataCompat(parcel);
            }
            case 1: {
                Object object2 = MediaDescription.CREATOR.createFromParcel(parcel);
                if (object2 != null) {
                    int n = Build.VERSION.SDK_INT;
                    DescriptionBuilder descriptionBuilder = new DescriptionBuilder(0);
                    MediaDescription mediaDescription = (MediaDescription)object2;
                    descriptionBuilder.mediaId = mediaDescription.getMediaId();
                    descriptionBuilder.title = mediaDescription.getTitle();
                    descriptionBuilder.subtitle = mediaDescription.getSubtitle();
                    descriptionBuilder.description = mediaDescription.getDescription();
                    descriptionBuilder.iconBitmap = mediaDescription.getIconBitmap();
                    descriptionBuilder.iconUri = mediaDescription.getIconUri();
                    Bundle bundle = mediaDescription.getExtras();
                    Uri uri = null;
                    Bundle bundle2 = null;
                    if (bundle != null) {
                        bundle.setClassLoader(DirectoryUtils.class.getClassLoader());
                        uri = bundle.getParcelable("android.support.v4.media.description.MEDIA_URI");
                        bundle2 = bundle;
                    }
                    // A bundle holding only the media uri and the null flag stands for no extras.
                    if (uri != null) {
                        if (!(bundle2.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && bundle2.size() == 2)) {
                            bundle2.remove("android.support.v4.media.description.MEDIA_URI");
                            bundle2.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            bundle2 = null;
                        }
                    }
                    descriptionBuilder.extras = bundle2;
                    if (uri != null) {
                        descriptionBuilder.mediaUri = uri;
                    } else if (n >= 23) {
                        descriptionBuilder.mediaUri = mediaDescription.getMediaUri();
                    }
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat((String)descriptionBuilder.mediaId, (CharSequence)descriptionBuilder.title, (CharSequence)descriptionBuilder.subtitle, (CharSequence)descriptionBuilder.description, (Bitmap)descriptionBuilder.iconBitmap, (Uri)descriptionBuilder.iconUri, (Bundle)descriptionBuilder.extras, (Uri)descriptionBuilder.mediaUri);
                    mediaDescriptionCompat.C = object2;
                    return mediaDescriptionCompat;
                }
                return null;
            }
            case 0: 
        }
        return new MediaBrowserCompat$MediaItem(parcel);
    }

    @Override
    public final Object[] newArray(int n) {
        switch (this.kind) {
            default: {
                return new ParcelableExtendedResult[n];
            }
            case 28: {
                return new ParcelableResult[n];
            }
            case 27: {
                return new ImageOptions[n];
            }
            case 26: {
                return new CropResult[n];
            }
            case 25: {
                return new ParcelableSettings[n];
            }
            case 24: {
                return new ParcelableCounter[n];
            }
            case 23: {
                return new ParcelableOptions[n];
            }
            case 22: {
                return new ParcelImpl[n];
            }
            case 21: {
                return new ParcelableState[n];
            }
            case 20: {
                return new ParcelableGroups[n];
            }
            case 19: {
                return new ParcelableIndexes[n];
            }
            case 18: {
                return new ParcelableRange[n];
            }
            case 17: {
                return new PlaylistEntry[n];
            }
            case 16: {
                return new PlaylistInfo[n];
            }
            case 15: {
                return new TrackInfo[n];
            }
            case 14: {
                return new ParcelableTrack[n];
            }
            case 13: {
                return new ParcelableIndex[n];
            }
            case 12: {
                return new ParcelableFlag[n];
            }
            case 11: {
                return new ParcelableSpan[n];
            }
            case 10: {
                return new ParcelableItem[n];
            }
            case 9: {
                return new ParcelableHolder[n];
            }
            case 8: {
                return new PlaybackStateCompat[n];
            }
            case 7: {
                return new ParcelableVolumeInfo[n];
            }
            case 6: {
                return new MediaSessionCompat$Token[n];
            }
            case 5: {
                return new MediaSessionCompat$ResultReceiverWrapper[n];
            }
            case 4: {
                return new MediaSessionCompat$QueueItem[n];
            }
            case 3: {
                return new RatingCompat[n];
            }
            case 2: {
                return new MediaMetadataCompat[n];
            }
            case 1: {
                return new MediaDescriptionCompat[n];
            }
            case 0: 
        }
        return new MediaBrowserCompat$MediaItem[n];
    }
}
