/*
 * Implements many unrelated callback, stream, loader and encoding interfaces in one class by
 * casting one shared delegate object to whatever type the called method needs, such as a menu
 * presenter, toolbar, InputStream, ByteBuffer, consent map, session controller or c6_2 output.
 * Each constructor sets kind and delegate together, so a method works only on an instance built
 * with a matching delegate, and a mismatched delegate type fails at the cast with
 * ClassCastException. build, onLatency and toString also switch on kind. The consent methods share
 * the delegate EnumMap, which toString writes as a code string and fromBitString reads back. The
 * session checks decide expiry, then startSession records the new id and logs start events, while
 * the write methods turn values into encoded fields on the c6_2 delegate.
 */
package app.support;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.ads.d11;
import com.google.android.gms.internal.ads.wu0;
import com.google.android.gms.internal.measurement.a6_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.c6_2;
import com.google.android.gms.internal.measurement.jb_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.q6_2;
import com.google.android.gms.internal.measurement.t5_2;

import measurement.ConsentType;
import measurement.DiagnosticLog;
import measurement.SessionController;
import measurement.SessionHost;
import measurement.SessionStore;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MultiTypeHolder implements widget.WidgetCallback, menuview.PresenterCallback, menuview.MenuCallback, typeface.StyleExtractor,
	viewcompat.ViewListener, accessibility.ViewCommand, imageheader.TypeReader, loader.ByteConverter, loader.LoaderFactory, loader.FetcherFactory,
	streams.ByteReader, latency.LatencyListener, wu0, d11 {
	/**
	 * Set once by the constructor; build, onLatency and toString give kinds 19, 24 and 27 their
	 * own branches.
	 */
	public final int kind;
	/**
	 * Shared backing object whose runtime type must match what the called method casts it to.
	 */
	public Object delegate;
	public MultiTypeHolder() {
		this.kind = 9;
		// API 28 and later get the Api28 implementation, earlier versions the base one.
		delegate = Build.VERSION.SDK_INT >= 28 ? new compat.Api28Impl() : new compat.BaseImpl();
	}
	public MultiTypeHolder(int kind) {
		// kind is assigned inside the switch expression; 27 starts an empty consent map, 22 leaves
		// delegate null, and every other kind gets an empty ArrayDeque.
		switch (this.kind = kind) {
		case 22:
			this.delegate = null;
			break;
		case 27:
			this.delegate = new EnumMap<>(ConsentType.class);
			break;
		default:
			this.delegate = new ArrayDeque<>();
			break;
		}
	}
	public MultiTypeHolder(int kind, Object delegate) {
		this.kind = kind;
		this.delegate = delegate;
	}
	public static MultiTypeHolder fromBitString(String bits) {
		EnumMap<ConsentType, measurement.ConsentSource> out = new EnumMap<>(ConsentType.class);
		// A string too short to hold a code for every ConsentType, or not starting with '1', gives
		// an empty consent holder instead of failing; with four consent types a string needs at
		// least five characters.
		if (bits.length() <= ConsentType.values().length || bits.charAt(0) != '1') {
			return new MultiTypeHolder(27);
		}
		ConsentType[] ordering = ConsentType.values();
		int length = ordering.length;
		// bitIndex runs one ahead of enumIndex to skip the leading '1'; characters after one code
		// per type are ignored.
		for (int enumIndex = 0, bitIndex = 1; enumIndex < length; enumIndex++, bitIndex++) {
			out.put(ordering[enumIndex], measurement.ConsentSource.fromCode(bits.charAt(bitIndex)));
		}
		return new MultiTypeHolder(out);
	}
	@Override
	public final int getWeight(Object item) {
		return ((font.FontEntry) item).weight;
	}
	@Override
	public final boolean isItalic(Object item) {
		return ((font.FontEntry) item).italic;
	}
	@Override
	public final boolean onOpenSubMenu(menuview.MenuModel menu) {
		// The presenter's own menu is not opened as a submenu, so false is returned without
		// calling the callback.
		if (menu == ((widget.MenuPresenter) delegate).menu) return false;
		((menuview.SubMenuModel) menu).item.getClass();
		((widget.MenuPresenter) delegate).getClass();
		// The getClass calls above throw NullPointerException when the submenu item or the
		// presenter is null; with no callback set, the open is refused.
		final menuview.PresenterCallback callback = ((widget.MenuPresenter) delegate).callback;
		return callback == null ? false : callback.onOpenSubMenu(menu);
	}
	@Override
	public final void onCloseMenu(menuview.MenuModel menu, boolean allMenusAreClosing) {
		if (menu instanceof menuview.SubMenuModel) {
			// Closing a submenu first closes its whole root menu, passing false to close.
			menu.getRootMenu().close(false);
		}
		final menuview.PresenterCallback callback = ((widget.MenuPresenter) delegate).callback;
		if (callback != null) {
			callback.onCloseMenu(menu, allMenusAreClosing);
		}
	}
	@Override
	public final void onMenuModeChange(menuview.MenuModel menu) {
		final widget.MenuPresenter overflowMenuPresenter = ((Toolbar) delegate).a.N;
		if (overflowMenuPresenter == null || !overflowMenuPresenter.isShowing()) {
			Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) delegate).d0.g).iterator();
			if (iterator.hasNext()) {
				views.ViewInflater.castCheck(iterator.next());
				throw null;
			}
		}
		final menuview.MenuCallback callback = ((Toolbar) delegate).l0;
		if (callback != null) {
			callback.onMenuModeChange(menu);
		}
	}
	@Override
	public final boolean onMenuItemSelected(menuview.MenuModel menu, MenuItem item) {
		// Without an l0 callback the selection is reported as not handled.
		return ((Toolbar) delegate).l0 != null && ((Toolbar) delegate).l0.onMenuItemSelected(menu, item);
	}
	public final widget.FontQuery createFontRequest(ProviderInfo providerInfo, PackageManager packageManager)
		throws PackageManager.NameNotFoundException {
		final String authority = providerInfo.authority;
		final String ownerPackageName = providerInfo.packageName;
		// The delegate supplies the signatures of the provider's owning package; all of them go
		// into one list, so the query carries a single signature set.
		final Signature[] signatures = ((fonts.SignatureSource) delegate).getSignatures(packageManager, ownerPackageName);
		final List<byte[]> signatureBytes = new ArrayList<>();
		for (Signature signature : signatures) {
			signatureBytes.add(signature.toByteArray());
		}
		final List<List<byte[]>> signatureSets = Collections.singletonList(signatureBytes);
		return new widget.FontQuery(authority, ownerPackageName, "emojicompat-emoji-font", signatureSets);
	}
	@Override
	public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
		return new com.bumptech.glide.load.data.a_2((ContentResolver) delegate, uri, 0);
	}
	@Override
	public final ImageHeaderParser.ImageType getType(imageheader.HeaderParser parser) throws IOException {
		try {
			return parser.parseType((ByteBuffer) delegate);
		} finally {
			// Runs even when parseType throws, so the shared buffer always reaches rewind before
			// the next caller uses it.
			buffers.BufferUtil.rewind((ByteBuffer) delegate);
		}
	}
	@Override
	public final int getUInt16() throws IOException {
		// Java evaluates the left operand first, so the first byte read becomes the high byte:
		// bytes 0x12 then 0x34 give 0x1234.
		return (getUInt8() << 8) | getUInt8();
	}
	@Override
	public final short getUInt8() throws IOException {
		final int read = ((InputStream) delegate).read();
		// read returns 0 to 255 for data and -1 only at end of stream, so the short never holds a
		// negative value.
		if (read == -1) throw new streams.EndOfStreamException();
		return (short) read;
	}
	@Override
	public final adresult.AdResponse a() {
		// Loads a banner-format ad for the loader's own request, with null for the other
		// arguments, and returns the result's value cast to AdResponse.
		final adloading.AdLoader feedbackManager = (adloading.AdLoader) delegate;
		return (adresult.AdResponse) feedbackManager
			.load(feedbackManager.request, null, adformat.AdFormat.BANNER.name(), null, null).result.get();
	}
	@Override
	public final long skip(long amount) throws IOException {
		// A negative request skips nothing and reports 0.
		if (amount < 0) return 0;
		long remaining = amount;
		while (remaining > 0) {
			long count = ((InputStream) delegate).skip(remaining);
			// InputStream.skip may return 0 before end of stream, so one byte is read to tell a
			// stall from the end of data.
			if (count <= 0) {
				if (((InputStream) delegate).read() == -1) {
					break; // Reached EOF while skipping
				} else {
					count = 1;
				}
			}
			remaining -= count;
		}
		// Reports the bytes actually skipped: skip(10) on a stream with 4 bytes left skips 4, hits
		// the end, and returns 10 - 6 = 4.
		return amount - remaining;
	}
	@Override
	public final loader.ModelLoader build(loader.MultiLoaderFactory fetchData) {
		switch (kind) {
			// Kind 19 builds a resource loader from the Resources delegate; every other kind wraps
			// this holder in a UriLoader.
			case 19:
				return new loader.ResourceLoader((Resources) delegate, loader.UnitLoaders.DEFAULT);
			default:
				return new loader.UriLoader(this);
		}
	}
	@Override
	public final Class getDataClass() {
		// Matches the ByteBuffer type that convert produces.
		return ByteBuffer.class;
	}
	@Override
	public final int read(int length, byte[] scratch) throws IOException {
		int totalRead = 0;
		int read = 0;
		// A single read may return fewer bytes than asked, so reading continues at the running
		// offset until length bytes arrive or the stream ends.
		while (totalRead < length && (read = ((InputStream) delegate).read(scratch, totalRead, length - totalRead)) != -1) {
			totalRead += read;
		}
		// End of stream is an error only when nothing was read: length 8 with 5 bytes left returns
		// 5, and length 0 returns 0 without reading.
		if (totalRead == 0 && read == -1) {
			throw new streams.EndOfStreamException();
		}
		return totalRead;
	}
	@Override
	public final Object convert(byte[] data) {
		// ByteBuffer.wrap shares the array rather than copying it, so later changes to data show
		// through the buffer.
		return ByteBuffer.wrap(data);
	}
	@Override
	public final boolean perform(View v) {
		final ViewPager2 viewPager = (ViewPager2) v;
		final pager.PagerHelper helper = (pager.PagerHelper) delegate;
		// Aims at the page before the current one of the view passed in, but moves the helper's
		// own pager, and only when its L flag is set; true is returned either way.
		int previousItem = viewPager.getCurrentItem() - 1;
		ViewPager2 target = helper.viewPager;
		if (target.L) {
			target.b(previousItem, true);
		}
		return true;
	}
	@Override
	public final void onLatency(int width, long column) {
		switch (kind) {
			// Kind 24 records the milliseconds elapsed since column against width; other kinds
			// write column as a code-1 field holding an 8-byte value.
			case 24:
				((monitor.LatencyMonitor) delegate).recorder.record(width, System.currentTimeMillis() - column);
				break;
			default:
				final c6_2 outputView = (c6_2) delegate;
				outputView.F(width, 1);
				outputView.A(column);
				break;
		}
	}
	public MultiTypeHolder(Object lruAllocator) {
		this.kind = 18;
		delegate = new pool.KeyPool(this);
	}
	public MultiTypeHolder(EnumMap<ConsentType, measurement.ConsentSource> consent) {
		// Copies the entries into a fresh map, so later changes to the caller's map do not reach
		// this holder.
		this.kind = 27;
		delegate = new EnumMap<>(ConsentType.class);
		((EnumMap<ConsentType, measurement.ConsentSource>) delegate).putAll(consent);
	}
	public final void setConsentFromCode(ConsentType type, int code) {
		measurement.ConsentSource consentStatus = measurement.ConsentSource.UNSET;
		// Codes not listed stay UNSET, and both 0 and -20 map to API: code 30 gives
		// INITIALIZATION, code 5 gives UNSET.
		switch (code) {
			case 0:
				consentStatus = measurement.ConsentSource.API;
				break;
			case 30:
				consentStatus = measurement.ConsentSource.INITIALIZATION;
				break;
			case -10:
				consentStatus = measurement.ConsentSource.MANIFEST;
				break;
			case -20:
				consentStatus = measurement.ConsentSource.API;
				break;
			case -30:
				consentStatus = measurement.ConsentSource.TCF;
				break;
		}
		((EnumMap<ConsentType, measurement.ConsentSource>) delegate).put(type, consentStatus);
	}
	public final void setConsent(ConsentType type, measurement.ConsentSource status) {
		((EnumMap<ConsentType, measurement.ConsentSource>) delegate).put(type, status);
	}
	@Override
	public final String toString() {
		switch (kind) {
			case 27:
				// A leading '1' plus one code per consent type in declaration order, with missing
				// entries written as UNSET, so the string always has values().length + 1
				// characters, the length fromBitString accepts.
				final StringBuilder result = new StringBuilder("1");
				for (ConsentType consentType : ConsentType.values()) {
					measurement.ConsentSource consentStatus = ((EnumMap<ConsentType, measurement.ConsentSource>) delegate).get(consentType);
					if (consentStatus == null) {
						consentStatus = measurement.ConsentSource.UNSET;
					}
					result.append(measurement.ConsentSource.toCode(consentStatus));
				}
				return result.toString();
			default:
				return super.toString();
		}
	}
	public final void checkSessionStart(boolean flag, long timestamp) {
		((SessionController) delegate).checkState();
		((SessionController) delegate).checkInitialized();
		// The expiry test on timestamp runs before lastActiveTime is overwritten with that same
		// timestamp.
		if (((SessionController) delegate).getStore().isExpired(timestamp)) {
			((SessionController) delegate).getStore().sessionPending.setBoolean(true);
			jb_2.a();
			// The uploader is refreshed only when the session flag is enabled.
			if (((SessionController) delegate).getConfig().isFlagEnabled(null, measurement.Flags.SESSION_FLAG)) {
				((SessionController) delegate).getUploader().refresh();
			}
		}
		((SessionController) delegate).getStore().lastActiveTime.setLong(timestamp);
		// A pending flag left set by an earlier call, such as a non-foreground
		// checkForegroundSession, also starts the session here.
		if (((SessionController) delegate).getStore().sessionPending.getBoolean()) {
			startSession(timestamp);
		}
	}
	public final void checkForegroundSession() {
		((SessionController) delegate).checkState();
		final SessionStore sessionManager = ((SessionController) delegate).getStore();
		((clock.DefaultClock) ((SessionController) delegate).getClock()).getClass();
		// Tests expiry against the current wall-clock time rather than a passed timestamp.
		if (sessionManager.isExpired(System.currentTimeMillis())) {
			((SessionController) delegate).getStore().sessionPending.setBoolean(true);
			final ActivityManager.RunningAppProcessInfo runningProcessInfo = new ActivityManager.RunningAppProcessInfo();
			ActivityManager.getMyMemoryState(runningProcessInfo);
			// Importance 100 is ActivityManager's foreground level; in other states the session
			// stays pending until a later checkSessionStart starts it.
			if (runningProcessInfo.importance == 100) {
				((SessionController) delegate).getLogger().debug.log("Detected application was in foreground");
				((clock.DefaultClock) ((SessionController) delegate).getClock()).getClass();
				startSession(System.currentTimeMillis());
			}
		}
	}
	public final void startSession(long timestamp) {
		((SessionController) delegate).checkState();
		// While the host is disabled nothing changes, not even lastActiveTime.
		if (!((SessionHost) ((SessionController) delegate).host).isEnabled()) {
			return;
		}
		((SessionController) delegate).getStore().lastActiveTime.setLong(timestamp);
		((clock.DefaultClock) ((SessionController) delegate).getClock()).getClass();
		// Elapsed realtime is only logged; the session id comes from the wall-clock timestamp.
		long elapsedRealtime = SystemClock.elapsedRealtime();
		final DiagnosticLog log = ((SessionController) delegate).getLogger();
		Long elapsed = elapsedRealtime;
		log.debug.logValue("Session started, time", elapsed);
		// The session id is the timestamp in whole seconds: 5000999 ms gives 5000.
		Long sessionId = timestamp / 1000L;
		((SessionController) delegate).getEventLogger().setUserProperty("auto", "_sid", sessionId, timestamp);
		final SessionStore store = ((SessionController) delegate).getStore();
		long sessionIdValue = sessionId;
		store.sessionId.setLong(sessionIdValue);
		((SessionController) delegate).getStore().sessionPending.setBoolean(false);
		// Pending is cleared before the start event is logged, and that event carries the same id
		// under _sid.
		Bundle bundle = new Bundle();
		bundle.putLong("_sid", sessionId);
		((SessionController) delegate).getEventLogger().logEvent(timestamp, bundle, "auto", "_s");
		String referrer = ((SessionController) delegate).getStore().referrer.getString();
		// A stored referrer adds a second event, _ssr, that carries it under _ffr;
		// TextUtils.isEmpty skips both null and empty values.
		if (!TextUtils.isEmpty(referrer)) {
			Bundle referrerBundle = bundles.BundleUtils.of("_ffr", referrer);
			((SessionController) delegate).getEventLogger().logEvent(timestamp, referrerBundle, "auto", "_ssr");
		}
	}
	public final void writeEnum(int width, int column) {
		final c6_2 outputView = (c6_2) delegate;
		// Each write method first calls F with width and a code for how the value is stored (0
		// before E, G, D or h; 1 before an 8-byte A; 5 before a 4-byte C; 2 before length-prefixed
		// data; 3 and 4 around groups), then writes the value.
		outputView.F(width, 0);
		outputView.E(column);
	}
	public final void writeBytes(int width, a6_2 column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 2);
		outputView.o(column);
	}
	public final void writeMessage(int width, b8_2 filter, Object checker) {
		final c6_2 outputView = (c6_2) delegate;
		final p7_2 messageLite = (p7_2) checker;
		outputView.F(width, 2);
		// The size that a(filter) computes is written with G before the body so a reader knows
		// where it ends; filter.b then writes the body to outputView.b, which the c6_2 constructor
		// points back at this holder.
		outputView.G(((t5_2) messageLite).a(filter));
		filter.b(messageLite, outputView.b);
	}
	public final void writeGroup(int width, b8_2 filter, Object checker) {
		final c6_2 outputView = (c6_2) delegate;
		final p7_2 messageLite = (p7_2) checker;
		// Groups carry no length: the body sits between a code-3 start and a code-4 end that use
		// the same width.
		outputView.F(width, 3);
		filter.b(messageLite, outputView.b);
		outputView.F(width, 4);
	}
	public final void writeInt32(int width, int column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 0);
		outputView.E(column);
	}
	public final void writeFixed32(int width, int column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 5);
		outputView.C(column);
	}
	public final void writeUInt32(int width, int column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 0);
		outputView.G(column);
	}
	public final void writeSFixed32(int width, int column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 5);
		outputView.C(column);
	}
	public final void writeSInt32(int width, int column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 0);
		// ZigZag mapping sends small negative numbers to small unsigned ones: 0 to 0, -1 to 1, 1
		// to 2, -2 to 3.
		outputView.G((column >> 31) ^ (column << 1));
	}
	public final void writeFloat(int width, float column) {
		final c6_2 outputView = (c6_2) delegate;
		// getClass throws NullPointerException on a null delegate before anything is written.
		outputView.getClass();
		outputView.F(width, 5);
		// floatToRawIntBits keeps the exact bit pattern, including NaN payloads.
		outputView.C(Float.floatToRawIntBits(column));
	}
	public final void writeInt64(int width, long column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 0);
		outputView.D(column);
	}
	public final void writeFixed64(int width, long column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 1);
		outputView.A(column);
	}
	public final void writeUInt64(int width, long column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 0);
		outputView.D(column);
	}
	public final void writeSInt64(int width, long column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 0);
		// The same ZigZag mapping on 64 bits: -1 gives 1, 1 gives 2, -2 gives 3.
		outputView.D((column >> 63) ^ (column << 1));
	}
	public final void writeDouble(int width, double column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.getClass();
		long fixed64 = Double.doubleToRawLongBits(column);
		outputView.F(width, 1);
		outputView.A(fixed64);
	}
	public final void writeStartGroup(int width) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 3);
	}
	public final void writeEndGroup(int width) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 4);
	}
	public final void writeBoolean(int width, boolean column) {
		final c6_2 outputView = (c6_2) delegate;
		outputView.F(width, 0);
		// A boolean is one byte, 1 for true and 0 for false.
		outputView.h(column ? (byte) 1 : (byte) 0);
	}
	/**
	 * Records an error with the milliseconds elapsed since startMillis; like kind 24 in onLatency,
	 * the delegate must be a LatencyMonitor.
	 */
	@Override
	public final void onLatencyError(String message, int code, long startMillis) {
		((monitor.LatencyMonitor) delegate).recorder.recordError(code, System.currentTimeMillis() - startMillis, null, null, message);
	}
	public MultiTypeHolder(TextView textView) {
		this.kind = 10;
		// Rejects null at once, with a message, instead of passing it to the helper.
		if (textView == null) {
			throw new NullPointerException("textView cannot be null");
		} else {
			delegate = new emoji.TextViewHelper(textView);
		}
	}
	public MultiTypeHolder(Context context, gesture.GestureListener listener) {
		this.kind = 7;
		delegate = new GestureDetector(context, listener, null);
	}
	public MultiTypeHolder(Window window, View view) {
		this.kind = 8;
		// Chooses the window controller by API level: 30 and up, 26 to 29, 23 to 25, then the
		// base; API 28 therefore gets the Api26 one.
		final int currentApi = Build.VERSION.SDK_INT;
		if (currentApi >= 30) {
			delegate = new viewcompat.WindowControllerApi30(window);
		} else if (currentApi >= 26) {
			delegate = new viewcompat.WindowControllerApi26(window, view);
		} else if (currentApi >= 23) {
			delegate = new viewcompat.WindowControllerApi23(window, view);
		} else {
			delegate = new viewcompat.WindowControllerBase(window, view);
		}
	}
	public MultiTypeHolder(c6_2 chunkFlusher) {
		this.kind = 26;
		Charset charset = q6_2.a;
		// The null check runs before anything is stored; b is then set to this holder, so nested
		// writes from writeMessage and writeGroup go through it.
		if (chunkFlusher == null) {
			throw new NullPointerException("output");
		}
		delegate = chunkFlusher;
		chunkFlusher.b = this;
	}
}
