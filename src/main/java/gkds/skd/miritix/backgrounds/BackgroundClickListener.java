package gkds.skd.miritix.backgrounds;

// Type of the click handler the background adapter holds.
public interface BackgroundClickListener {
}
