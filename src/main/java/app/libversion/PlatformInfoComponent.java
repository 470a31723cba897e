/*
 * Component factory with two modes chosen by kind. Kind 0 reads one fact about the running app or
 * device from the Context found in the container and returns it as a LibraryVersion named by
 * sectionName, with an empty version when the fact is unavailable; the ContextValueExtractor's own
 * kind picks which fact. Every other kind hands creation to a wrapped RegisteredComponent's
 * factory inside a system trace section named sectionName. The dependency field must match the
 * mode, since it is cast without checks.
 */
package app.libversion;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentFactory;
import components.RegisteredComponent;

import extractors.ContextValueExtractor;

import shared.ComponentLookup;

public final class PlatformInfoComponent implements ComponentFactory {
    public final int kind;
    public final String sectionName;
    public final Object dependency;

    public PlatformInfoComponent(String sectionName, int kind, Object dependency) {
        this.kind = kind;
        this.sectionName = sectionName;
        this.dependency = dependency;
    }

    @Override
    public final Object create(ComponentLookup container) {
        // Stays empty whenever the chosen fact cannot be read, so a LibraryVersion is still
        // returned in that case.
        String value = "";
        switch (this.kind) {
            case 0:
                ContextValueExtractor extractor = (ContextValueExtractor) dependency;
                Context context = (Context) container.get(Context.class);
                switch (extractor.kind) {
                    case 14:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        return new LibraryVersion(this.sectionName, value);
                    case 15:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // report an empty version.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        return new LibraryVersion(this.sectionName, value);
                    case 16:
                        int i = Build.VERSION.SDK_INT;
                        // Checks run in priority order and the first match wins, so a device
                        // reporting both television and watch features is labelled tv. Automotive
                        // is only queried from API 23 and embedded from API 26, and a device
                        // matching none gives an empty value.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (i >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        return new LibraryVersion(this.sectionName, value);
                    default:
                        // Any other extractor kind reports the installer package of this app. A
                        // null installer leaves the value empty; otherwise the name is passed
                        // through FirebaseCommonRegistrar.a.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        return new LibraryVersion(this.sectionName, value);
                }
            default:
                RegisteredComponent wrapperComponent = (RegisteredComponent) dependency;
                try {
                    // The finally block ends the section even if the wrapped factory throws,
                    // keeping begin and end calls paired on this thread.
                    Trace.beginSection(this.sectionName);
                    return wrapperComponent.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
