/*
 * Packs many unrelated roles into one object with three untyped slots, first, second and third,
 * whose meaning is set by the integer kind chosen at construction. Each constructor fixes kind and
 * fills the slots for one role, and each method casts the slots back to the types its role
 * expects, so calling a method meant for another kind can fail with a ClassCastException or
 * NullPointerException. Roles include a styled-attribute reader, image-type detection and bitmap
 * decoding, object pooling, view-model lookup, constraint measuring, billing logging, property
 * builders and a tag query. Some methods keep state between calls in the slots, so their order
 * matters.
 */
package app.wrapper

import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.p0_2
import animation.KeyframeInfo
import billing.BillingDefaults
import billing.BillingEventLogger
import billing.LoggingState
import billing.ProtoTransformer
import binding.ContentBinder
import bitmappool.ArrayBufferPool
import bitmappool.ReusableBitmapPool
import bitmapres.BufferedImageStream
import bitmapres.PooledBitmapResource
import bufferutil.ByteBufferInputStream
import bufferutil.ByteBuffers
import bufferutil.PassthroughInputStream
import cct.CctBackend
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.es
import com.google.android.gms.internal.ads.ka0
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.play_billing.b3_2
import com.google.android.gms.internal.play_billing.g3_2
import com.google.android.gms.internal.play_billing.m2_2
import com.google.android.gms.internal.play_billing.p2_2
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.gms.internal.play_billing.v_2
import com.google.android.gms.internal.play_billing.x2_2
import com.google.android.gms.internal.play_billing.z2_2
import common.VideoControllerBinder
import common.VideoLifecycleCallbackWrapper
import common.ViewModelFactories
import contextcompat.ContextResources
import dbutil.QueryRunner
import details.PackageDetailsProvider
import engine.ResourceHandle
import executors.SerialTaskExecutor
import extras.EmptyExtras
import extras.Extras
import extras.MutableExtras
import factories.PoolResetter
import factories.ViewModelFactory
import gif.GifImageDrawable
import handlers.ResultHandler
import inputcontent.InputContentSource
import keys.ExtraKeys
import kotlinsupport.KotlinHelpers
import lists.RecyclerList
import measure.WidgetMeasure
import measure.WidgetMeasurer
import options.LoadOptions
import pool.ObjectPool
import pools.PoolFactory
import pools.Poolable
import readers.ParserCallback
import reflect.KotlinClassRef
import registry.RequestRegistry
import rescompat.ResourceCompat
import resources.DrawableLoader
import room.Database
import room.SqlQuery
import runtime.DeliveryContext
import runtime.DeliveryRuntime
import scheduling.SchedulerConfigValue
import solver.GoalRow
import solver.Variable
import sources.SourceConfig
import statements.SharedStatement
import support.TransportLogger
import support.TwilightState
import taskexecutor.BackgroundExecutor
import taskexecutor.MainThreadDispatcher
import tasks.CompletionListener
import tasks.PendingTask
import transcode.ResourceConverter
import transport.EventPriority
import transport.PayloadEncoding
import util.TypeChecks
import viewsupport.ContentReceiver
import widget.DrawableManager
import widget.FontCallback
import widgets.DimensionBehavior
import widgets.LayoutWidget
import widgets.WidgetContainer
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

// One holder for several roles; `kind` tells which role the three slots play.
open class TaggedHolder :
    InputContentSource,
    ContentReceiver,
    BackgroundExecutor,
    BillingEventLogger,
    ResourceConverter,
    ObjectPool,
    ResultHandler,
    CompletionListener {
    /**
     * Set once by every constructor; clone, decodeBitmap, getImageType and toString branch on it,
     * so a holder must be built with the kind its caller's methods expect.
     */
    @JvmField
    val kind: Int

    /**
     * The three slots hold whatever the constructor for the current kind put there; their types
     * differ per kind, and methods cast them without checking.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Builds a holder from a bare kind with default slot contents; kinds 21 and 22 leave every
     * slot null, and any kind not listed gets two empty lists.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                first = KeyframeInfo()
                third = null
            }

            // Kind 29 starts with two fresh values built from an empty name and zero, plus an
            // empty list that clone later fills with copies.
            29 -> {
                first =
                    com.google.android.gms.internal.measurement.c_2(
                        "",
                        0L,
                        null,
                    )

                second =
                    com.google.android.gms.internal.measurement.c_2(
                        "",
                        0L,
                        null,
                    )

                third =
                    ArrayList<Any?>()
            }

            21, 22 -> {
            }

            23 -> {
                first = Any()
            }

            else -> {
                // The fallback lists are read-only, so a caller that later casts these slots to
                // MutableList cannot add to them.
                first =
                    emptyList<Any>()

                second =
                    emptyList<Any>()
            }
        }
    }

    /**
     * Kind 3 is the styled-attribute reader: first holds the Context used to resolve resource ids,
     * second the TypedArray every accessor reads.
     */
    constructor(context: Context?, typedArray: TypedArray?) {
        this.kind = 3
        this.first =
            context

        this.second =
            typedArray
    }

    /**
     * Kind 2 pairs a Context and LocationManager with a fresh TwilightState in third;
     * getLastKnownLocation2 reads the manager from second.
     */
    constructor(context: Context?, locationManager: LocationManager?) {
        this.kind = 2
        this.third = TwilightState()
        this.first = context
        this.second = locationManager
    }

    /**
     * Kind 15 is the billing logger: first holds the billing value added to every payload, second
     * the Context, third the TransportLogger that sends.
     */
    constructor(context: Context?, billing: z2_2?) {
        this.kind = 15
        val logger = TransportLogger()
        try {
            // The delivery runtime must be initialised before getInstance is used; any failure in
            // this setup marks the logger disabled rather than failing construction.
            DeliveryRuntime.initialize(context)
            val encoding = PayloadEncoding("proto")
            val destination = CctBackend.instance
            val factory = DeliveryRuntime.getInstance().newFactory(destination)
            logger.transport = factory.getTransport("PLAY_BILLING_LIBRARY", encoding, ProtoTransformer.instance)
        } catch (e: Throwable) {
            // Catching Throwable keeps construction working even when the transport cannot be
            // obtained.
            logger.disabled = true
        }

        this.third = logger
        this.first = billing
        this.second = context
    }

    /**
     * Kind 18 decodes from a file descriptor: first is the buffer pool, second the parser list,
     * third the wrapper over the descriptor.
     */
    constructor(fd: ParcelFileDescriptor?, list: List<*>?, pool: ArrayBufferPool?) {
        this.kind = 18
        // Null arguments are rejected before anything is stored; the pool is checked before the
        // list, so with both null the error comes from the pool check.
        if (pool == null) {
            throw NullPointerException("Argument must not be null")
        }
        this.first = pool
        if (list == null) {
            throw NullPointerException("Argument must not be null")
        }
        this.second = list
        this.third = com.bumptech.glide.load.data.n_2(fd)
    }

    /**
     * Kind 8 drives a LifecycleRegistry for the given owner; scheduleLifecycle posts its events
     * through the Handler in second.
     */
    constructor(provider: LifecycleOwner) {
        this.kind = 8
        this.first = LifecycleRegistry(provider)
        // The no-argument Handler binds to the constructing thread's Looper, so this constructor
        // must run on a thread that has one.
        this.second = Handler()
    }

    /**
     * Kind 9 looks up view models: first is the store, second the factory, third the extras copied
     * into each creation.
     */
    constructor(viewModelStore: ViewModelStore, provider: ViewModelFactory?, creationExtras: Extras) {
        this.kind = 9
        this.first = viewModelStore
        this.second = provider
        this.third = creationExtras
    }

    /**
     * Kind 25 keeps a source, Context and Uri; getSecondUri returns the Uri from third.
     */
    constructor(source: bf_2?, context: Context?, uri: Uri?) {
        this.kind = 25
        this.first = source
        this.second = context
        this.third = uri
    }

    /**
     * The caller's value becomes first and a clone of it becomes second, so later changes to
     * second do not touch the caller's object.
     */
    constructor(value: com.google.android.gms.internal.measurement.c_2) {
        this.kind = 29
        this.first =
            value
        this.second =
            value.clone() as com.google.android.gms.internal.measurement.c_2

        this.third =
            ArrayList<Any?>()
    }

    /**
     * Kind 17 decodes from a stream: first wraps the stream together with the pool, second is the
     * pool, third the parser list; both arguments are null-checked before use.
     */
    constructor(pool: ArrayBufferPool?, stream: PassthroughInputStream?, list: List<*>?) {
        this.kind = 17
        if (pool == null) {
            throw NullPointerException("Argument must not be null")
        }
        this.second = pool
        if (list == null) {
            throw NullPointerException("Argument must not be null")
        }
        this.third = list
        val rewinder = com.bumptech.glide.load.data.n_2(stream, pool)
        this.first = rewinder
    }

    /**
     * Generic constructor storing the slots as given; note the argument order is third, first,
     * then second.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Same as the constructor above but with arguments in slot order; marker is not stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, marker: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 6 holds a Runnable in first with an empty concurrent list in second and a map in third.
     */
    constructor(runnable: Runnable?) {
        this.kind = 6
        this.second =
                CopyOnWriteArrayList<Any?>()

        this.third =
                HashMap<Any?, Any?>()

        this.first = runnable
    }

    /**
     * Kind 28 stores a name in third, a SourceConfig in first and a PoolResetter in second.
     */
    constructor(name: String?, config: SourceConfig?, resetter: PoolResetter?) {
        this.kind = 28
        this.third = name
        this.first = config
        this.second = resetter
    }

    /**
     * Kind 13 is a task executor: first is a serial executor over the given pool, second a Handler
     * on the main Looper, and third a dispatcher built with this holder.
     */
    constructor(threadPool: ExecutorService?) {
        this.kind = 13
        this.second = Handler(Looper.getMainLooper())
        this.third =
                MainThreadDispatcher(0, this)

        this.first = SerialTaskExecutor(threadPool)
    }

    /**
     * Kind 10 keeps a binder in third, a list view in first and a frame layout in second.
     */
    constructor(binder: ContentBinder?, recyclerView: RecyclerList?, adEx: FrameLayout?) {
        this.kind = 10
        this.third = binder
        this.first = recyclerView
        this.second = adEx
    }

    /**
     * Kind 14 reuses one KeyframeInfo in first for populateAndGet; third holds the provider, which
     * the default getResult returns.
     */
    constructor(packageDetailsProvider: PackageDetailsProvider?) {
        this.kind = 14
        this.first = KeyframeInfo()
        this.third = packageDetailsProvider
    }

    /**
     * Kind 0 wraps a Database in first; the inserter and shared statement in second and third are
     * both created with this holder and the same database.
     */
    constructor(database: Database?) {
        this.kind = 0
        this.first = database

        this.second =
                EntityInserter(this, database, 6)

        this.third =
                SharedStatement(this, database, 2)
    }

    /**
     * Kind 4 stores the row in third and bounds in second; toString reads first, which this
     * constructor leaves null.
     */
    constructor(row: GoalRow?, bounds: GoalRow?) {
        this.kind = 4
        this.third = row
        this.second = bounds
    }

    /**
     * Kind 5 measures layouts: first is the list filled by collectConstraintWidgets, second a
     * WidgetMeasure reused by applyConstraintMeasure, third the root container laid out by
     * layoutWidget.
     */
    constructor(rule: WidgetContainer?) {
        this.kind = 5
        this.first =
                ArrayList<LayoutWidget>()

        this.second =
                WidgetMeasure()

        this.third =
                rule
    }

    /**
     * Like every TypedArray accessor here, reads the array in second, so it applies only to kind 3
     * holders.
     */
    fun getText2(index: Int): CharSequence? =
        (second as TypedArray).getText(index)

    /**
     * Receives the frame just filled in by populateAndGet; the default ignores it and returns
     * whatever third holds, so subclasses override it to compute a value.
     */
    open fun getResult(frameInfo: KeyframeInfo?): Any? =
        this.third

    fun populateAndGet(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        // The same KeyframeInfo in first is overwritten on every call, so getResult must read what
        // it needs before the next call changes the fields.
        val frameInfo = this.first as KeyframeInfo
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return this.getResult(frameInfo)
    }


    /**
     * Returns the model stored under key if it matches modelClass, otherwise creates one through
     * the factory and stores it under key.
     */
    fun getOrCreateViewModel(modelClass: KotlinClassRef, key: String): ViewModel {
        val store = this.first as ViewModelStore
        val existing = store.a.get(key) as ViewModel?
        var jClass: Class<*> = modelClass.jvmClass
        // Function classes are matched by arity, because a plain isInstance check cannot tell
        // function types of different arity apart; other classes use isInstance.
        val number = KotlinClassRef.functionArities[jClass] as Int?
        val isInstance: Boolean
        if (number != null) {
            isInstance = TypeChecks.isFunctionOfArity(number, existing)
        } else {
            // Primitive classes are checked through their boxed counterparts.
            if (jClass.isPrimitive) {
                jClass = KotlinHelpers.javaObjectType(KotlinClassRef(jClass))
            }
            isInstance = jClass.isInstance(existing)
        }

        // A missing entry is null, and isInstance on null is false, so an empty key always goes on
        // to creation.
        if (isInstance) {
            return existing as ViewModel
        }
        // The creation extras are a copy of the stored extras plus the key, so the stored Extras
        // in third are left unchanged.
        val extras = MutableExtras(this.third as Extras)
        extras.set(ExtraKeys.viewModelKey, key)
        var created: ViewModel
        try {
            val factory = this.second as ViewModelFactory
            created = when (factory.kind) {
                else -> ViewModelFactories.create(
                    factory,
                    modelClass,
                    extras,
                )
            }
        } catch (e: Error) {
            // If creation with extras throws an Error, the same factory is tried again with empty
            // extras; a second Error propagates.
            val factory = this.second as ViewModelFactory
            val emptyExtras = EmptyExtras.instance
            created = when (factory.kind) {
                else -> ViewModelFactories.create(
                    factory,
                    modelClass,
                    emptyExtras,
                )
            }
        }

        val currentStore = this.first as ViewModelStore
        // Storing replaces any earlier model under the same key, for example one of another class,
        // and the displaced model's a() is invoked.
        val previous = currentStore.a.put(key, created) as ViewModel?
        if (previous != null) {
            previous.a()
        }
        return created
    }

    fun hasValue2(index: Int): Boolean =
        (second as TypedArray).hasValue(index)

    /**
     * The WidgetMeasure in second is shared across calls, so every input field is overwritten
     * before measuring and the strategy is reset to 0 afterwards.
     */
    fun applyConstraintMeasure(strategy: Int, widget: LayoutWidget, measurer: WidgetMeasurer): Boolean {
        val measure = second as WidgetMeasure
        val behaviors = widget.dimensionBehaviors
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        (second as WidgetMeasure).verticalDimension = widget.getHeight()
        (second as WidgetMeasure).measuredNeedsSolverPass = false
        (second as WidgetMeasure).measureStrategy = strategy
        // A dimension set to MATCH_CONSTRAINT with a positive dimension ratio is a ratio-driven
        // side.
        val off1 = (second as WidgetMeasure).horizontalBehavior == DimensionBehavior.MATCH_CONSTRAINT
        val off2 = (second as WidgetMeasure).verticalBehavior == DimensionBehavior.MATCH_CONSTRAINT
        val ratioWidth = off1 && widget.dimensionRatio > 0.0f
        val ratioHeight = off2 && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.resolvedMatchConstraintDefault
        // When such a side's resolved default equals 4, it is measured as FIXED, using the size
        // copied from the widget above.
        if (ratioWidth && matchDefaults[0] == 4) {
            (second as WidgetMeasure).horizontalBehavior = DimensionBehavior.FIXED
        }
        if (ratioHeight && matchDefaults[1] == 4) {
            (second as WidgetMeasure).verticalBehavior = DimensionBehavior.FIXED
        }
        // The measurer writes measured size, baseline and the solver flag into the shared measure;
        // they are copied back onto the widget below.
        measurer.measure(widget, second as WidgetMeasure)
        widget.setWidth((second as WidgetMeasure).measuredWidth)
        widget.setHeight((second as WidgetMeasure).measuredHeight)
        widget.hasBaseline = (second as WidgetMeasure).measuredHasBaseline
        widget.setBaselineDistance((second as WidgetMeasure).measuredBaseline)
        (second as WidgetMeasure).measureStrategy = 0
        val needsSolverPass: Boolean = (second as WidgetMeasure).measuredNeedsSolverPass
        return needsSolverPass
    }


    /**
     * Runs any event still pending from an earlier call before the new one, so a queued event is
     * never skipped when a newer event arrives first.
     */
    fun scheduleLifecycle(event: Lifecycle.Event): Unit {
        // third holds the runnable posted by the previous call, or null before the first call.
        val pending = this.third as p0_2?
        pending?.run()
        val runnable = p0_2(
            this.first as LifecycleRegistry,
            event,
        )
        // Posting at the front of the queue puts the new event ahead of messages already waiting
        // on the Handler's Looper.
        this.third = runnable
        (this.second as Handler).postAtFrontOfQueue(runnable)
    }


    /**
     * After recycling, the TypedArray in second must not be read again, so this goes last, after
     * all the accessors.
     */
    fun recycle2() {
        (second as TypedArray).recycle()
    }


    /**
     * Rejects null at once, so buildAuthKey's missing-property check for first can only fire when
     * this was never called.
     */
    fun setBackendName(name: String?) {
        if (name == null) {
            throw NullPointerException("Null backendName")
        }
        first = name
    }

    /**
     * Stores the priority in third, where buildAuthKey reads it.
     */
    fun setPriority(priority: EventPriority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        third = priority
    }

    /**
     * first is used only as a lock, so it must be non-null; the callbacks are remembered in third
     * so a controller set later still receives them.
     */
    fun setVideoLifecycleCallbacks(callbacks: ka0?) {
        synchronized(this.first!!) {
            this.third = callbacks
            val controller = this.second as VideoControllerBinder?
            if (controller != null) {
                try {
                    val wrapper = VideoLifecycleCallbackWrapper(callbacks)
                    controller.setLifecycleCallbacks(wrapper)
                } catch (e: RemoteException) {
                    // A RemoteException is logged and swallowed; the callbacks stay stored in
                    // third.
                    es.e(
                        "Unable to call setVideoLifecycleCallbacks on video controller.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Minimum sizes are zeroed while the new width and height are set, then restored; a negative
     * minimum is restored as 0, for example -5 becomes 0.
     */
    fun layoutWidget(container: WidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0)
            container.minWidth = 0
        else
            container.minWidth = minWidth
        if (minHeight < 0)
            container.minHeight = 0
        else
            container.minHeight = minHeight
        // The root laid out is the container in third, which need not be the container passed in.
        val root = third as WidgetContainer
        root.optimizationLevel = optimizationLevel
        root.layout()
    }

    /**
     * Rebuilds the list in first from scratch, so widgets from an earlier call never linger.
     */
    fun collectConstraintWidgets(container: WidgetContainer) {
        (first as ArrayList<Any?>).clear()
        val size = container.children.size
        var index = 0
        while (index < size) {
            val widget = container.children[index] as LayoutWidget
            val behaviors = widget.dimensionBehaviors
            val matchConstraint = DimensionBehavior.MATCH_CONSTRAINT
            // A child is kept if either dimension is MATCH_CONSTRAINT; a child fixed in both is
            // skipped.
            if (behaviors[0] == matchConstraint || behaviors[1] == matchConstraint) {
                (first as ArrayList<Any?>).add(widget)
            }
            index++
        }
        // Set even when no child matched.
        container.dependencyGraph.needRedoMeasures = true
    }

    /**
     * Does nothing for null; otherwise builds a payload with the optional value from first plus m
     * and sends it through the logger in third.
     */
    fun logBillingSetup(m: m2_2?) {
        if (m == null) return
        try {
            val billingLoggerPackageSetup = g3_2.t()
            // first may be null, in which case that part of the payload is left unset.
            val d = first as z2_2?
            if (d != null) {
                billingLoggerPackageSetup.d()
                g3_2.q(billingLoggerPackageSetup.d as g3_2, d)
            }

            billingLoggerPackageSetup.d()
            g3_2.r(billingLoggerPackageSetup.d as g3_2, m)
            (third as TransportLogger).send(billingLoggerPackageSetup.a() as g3_2)
        } catch (e: Throwable) {
            // Every failure, including a bad cast of third, is logged and swallowed so logging
            // never reaches the caller.
            r_2.f("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Holds the same lock as setVideoLifecycleCallbacks; stored callbacks are applied at once to
     * the new controller.
     */
    fun setVideoController(controller: VideoControllerBinder?) {
        synchronized(this.first!!) {
            this.second = controller
            val callbacks = this.third as ka0?
            if (callbacks != null) {
                // The nested call takes the same lock again, which works because Kotlin
                // synchronized blocks are reentrant.
                this.setVideoLifecycleCallbacks(
                    callbacks,
                )
            }
        }
    }


    /**
     * Same steps as logBillingSetup, except p goes into the payload instead of a setup value.
     */
    fun logBillingPurchase(p: p2_2?) {
        if (p == null) return
        try {
            val billingLoggerPackagePurchase = g3_2.t()
            val d = first as z2_2?
            if (d != null) {
                billingLoggerPackagePurchase.d()
                g3_2.q(billingLoggerPackagePurchase.d as g3_2, d)
            }

            billingLoggerPackagePurchase.d()
            g3_2.s(billingLoggerPackagePurchase.d as g3_2, p)
            (third as TransportLogger).send(billingLoggerPackagePurchase.a() as g3_2)
        } catch (e: Throwable) {
            r_2.f("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Builds a request payload from i, callOnError and skuIds, then hands it to logRequestPayload;
     * failures are logged and swallowed.
     */
    fun logBillingRequest(i: Int, skuIds: List<*>?, callOnError: Boolean) {
        try {
            val field = BillingDefaults.defaultValue
            val param: x2_2? =
                try {
                    val builder = x2_2.u()
                    builder.d()
                    x2_2.t(builder.d as x2_2, i)
                    builder.d()
                    x2_2.r(builder.d as x2_2)
                    builder.d()
                    x2_2.q(builder.d as x2_2, callOnError)
                    // A list that is not an AbstractCollection makes this cast throw, which the
                    // inner catch turns into a null payload.
                    val collection = skuIds as java.util.AbstractCollection<*>?
                    builder.d()
                    x2_2.s(builder.d as x2_2, collection)
                    builder.a() as x2_2
                } catch (e: Exception) {
                    r_2.f("BillingLogger", "Unable to create logging payload", e)
                    // With a null payload, logRequestPayload returns at its first check, so
                    // nothing is sent.
                    null
                }

            // The payload goes through the same path whether it was built or came back null.
            logRequestPayload(param)
        } catch (e: Throwable) {
            r_2.f("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Returns without sending when the payload is null, when first is null, or when reading the
     * device id fails.
     */
    fun logRequestPayload(x2: x2_2?) {
        try {
            if (x2 == null) return
            val d = first as z2_2?
            if (d == null) return
            var androidId: Int
            try {
                // A null Context or resolver leaves the string null, which is treated like a
                // missing id.
                val context = second as Context?
                val resolver: ContentResolver? = context?.contentResolver
                val string = resolver?.let {
                    Settings.Secure.getString(
                        it,
                        "android_id",
                    )
                }
                // A missing id gives 0, which lands in bucket 0.
                if (string == null) {
                    androidId = 0
                } else {
                    v_2.a
                    val hash = u_2.a.a(string).a()
                    androidId = hash
                }
                // Sampling bucket in the range 0..99; every bucket stops here.
                val i = androidId % 100 % 100L
                // Kotlin's remainder keeps the sign of the dividend, so a negative id needs 100
                // added: -7 gives -7, then 93.
                val n = if (i < 0L) i + 100L else i
                if (n.toInt() >= 0L) return
            } catch (e: Exception) {
                // Any exception while reading or hashing the id abandons logging.
                return
            }

            val builder = g3_2.t()
            val userInfo = first as z2_2?
            if (userInfo != null) {
                builder.d()
                g3_2.q(builder.d as g3_2, userInfo)
            }
            builder.d()
            g3_2.o(builder.d as g3_2, x2)
            val infoBuilder = b3_2.o()
            synchronized(LoggingState::class.java) {
                if (!LoggingState.initialized) {
                    LoggingState.initialized = true
                }
            }
            infoBuilder.d()
            b3_2.n(infoBuilder.d as b3_2)
            builder.d()
            g3_2.p(builder.d as g3_2, infoBuilder.a() as b3_2)
            (third as TransportLogger).send(builder.a() as g3_2)
        } catch (e: Throwable) {
            r_2.f("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Returns second as is; null when second is unset.
     */
    final override fun getClipDescription(): ClipDescription? =
        second as ClipDescription?

    final override fun addAndClear(o1: Any?): Boolean {
        // A pooled object is marked released before it is returned to the pool, and
        // acquireFromPool clears the mark again.
        if (o1 is Poolable)
            o1.getVerifier().released = true

        // The resetter in second decides cleanup: kind 25 keeps the object's contents, any other
        // kind treats it as a MutableList and empties it.
        when ((second as PoolResetter).kind) {
            25 -> {
            }

            else -> {
                (o1 as MutableList<*>).clear()
            }
        }

        // The actual storage is the ObjectPool in third; its result is returned unchanged.
        return (third as ObjectPool).addAndClear(o1)
    }

    final override fun getNullValue(): Any? {
        return null
    }

    /**
     * Kind 29 makes a deep copy; every other kind falls back to Any.clone.
     */
    @Throws(CloneNotSupportedException::class)
    final override fun clone(): Any {
        when (this.kind) {
            29 -> {
                // The constructor used here clones its argument again for second, so the copy's
                // second derives from this first, not from this second.
                val copy =
                    TaggedHolder(
                        ((this.first as com.google.android.gms.internal.measurement.c_2)
                            .clone() as com.google.android.gms.internal.measurement.c_2)
                    )

                val collection: Iterator<com.google.android.gms.internal.measurement.c_2> =
                    (third as List<com.google.android.gms.internal.measurement.c_2>).iterator()

                // Each element of the list in third is cloned into the copy's own new list, so the
                // two lists share no elements.
                while (collection.hasNext()) {
                    val event = collection.next()
                    (copy.third as MutableList<Any?>).add(
                        (event.clone() as com.google.android.gms.internal.measurement.c_2)
                    )
                }
                return copy
            }

            else -> {
                // Any.clone throws CloneNotSupportedException for a class that is not Cloneable.
                return super.clone()
            }
        }
    }

    /**
     * Holds a shared instance that starts null; nothing in this class sets it.
     */
    companion object {
        @JvmField
        var instance: TaggedHolder? = null

        @JvmStatic
        fun obtainStyled(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int):
                TaggedHolder {
            // The array is read with default style resource 0; the caller owns it and should call
            // recycle2 when done.
            val obtainStyledAttributes = context.obtainStyledAttributes(set, attrs, defStyleAttr, 0)
            return TaggedHolder(context, obtainStyledAttributes)
        }
    }

    /**
     * Returns first; null when first is unset.
     */
    final override fun getUri(): Uri? =
        this.first as Uri?

    fun getBoolean2(index: Int, defaultValue: Boolean): Boolean =
        (second as TypedArray).getBoolean(index, defaultValue)

    final override fun noOp(): Unit {}

    /**
     * Returns the Uri in third, which kind 25 fills from its constructor.
     */
    final override fun getSecondUri(): Uri? =
        this.third as Uri?

    fun getColorStateList2(index: Int): ColorStateList? {
        // A resource id is tried first, so a reference is resolved through the Context in first; a
        // missing value, id 0 or null lookup falls back to the array's own reading.
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val list = ContextResources.getColorStateList(first as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }

        // This fallback also covers attributes holding a plain color, which have no resource id.
        return (this.second as TypedArray).getColorStateList(
            index,
        )
    }


    fun getDimensionPixelOffset2(index: Int, defaultValue: Int): Int =
        (second as TypedArray).getDimensionPixelOffset(index, defaultValue)

    fun getDimensionPixelSize2(index: Int, defaultValue: Int): Int =
        (second as TypedArray).getDimensionPixelSize(index, defaultValue)

    /**
     * Takes from the pool in third and only creates a new object through the factory in first when
     * the pool returns null.
     */
    final override fun acquireFromPool(): Any? {
        var item = (third as ObjectPool).acquireFromPool()
        // first must hold a factory, since it is cast without a null check whenever the pool is
        // empty.
        if (item == null) {
            val created = (this.first!! as PoolFactory).create()
            if (Log.isLoggable(
                    "FactoryPools",
                    2,
                )
            ) {
                Log.v(
                    "FactoryPools",
                    "${"Created new ${created.javaClass}"}",
                )
            }

            item = created
        }
        // Clears the release mark set by addAndClear, for reused and newly created objects alike.
        if (item is Poolable)
            item.getVerifier().released = false
        return item
    }

    /**
     * Checks the required slots and builds the context from first, the optional bytes in second
     * and the priority in third.
     */
    fun buildAuthKey(): DeliveryContext {
        // Each missing name adds a space and its name; with both missing the message ends in "
        // backendName priority".
        var str = if (first == null) " backendName" else ""
        if (third == null) {
            str = str + " priority"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        // second may be null; only first and third are required.
        return DeliveryContext((first as String), (second as ByteArray?), (third as EventPriority))
    }

    /**
     * Same check as buildAuthKey over three required slots; with only flags missing the message
     * ends in " flags".
     */
    fun buildDeltaValue(): SchedulerConfigValue {
        var str = if (first == null) " delta" else ""
        if (second == null) {
            str = str + " maxAllowedDelay"
        }
        if (third == null) {
            str = str + " flags"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        // first and second must be Longs and third a Set; values of other types throw here despite
        // passing the null check.
        return SchedulerConfigValue(
            (first as Long),
            (second as Long),
            (third as Set<*>)
        )
    }

    /**
     * Resolves a resource id through DrawableLoader with the Context in first; only when the array
     * has no value or the id is 0 does it read the drawable straight from the array.
     */
    fun getDrawable2(index: Int): Drawable? {
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0)
                // The loader's result is returned even when null; there is no fallback after a
                // failed lookup.
                return DrawableLoader.getDrawable(first as Context, resourceId)
        }
        return (second as TypedArray).getDrawable(index)
    }

    /**
     * Called once the task completes: drops its key from the registry and cancels the scheduled
     * future.
     */
    final override fun onComplete(task: PendingTask): Unit {
        val registry = this.first as RequestRegistry
        val key = this.second as String?
        val future: Future<*> = this.third as ScheduledFuture<*>
        // The removal locks the registry's pending collection, so it does not interleave with
        // other code that locks it.
        synchronized(registry.pending) {
            registry.pending.remove(key)
        }
        // cancel(false) does not interrupt a future that is already running.
        future.cancel(false)
    }

    /**
     * Kind 16 decodes a ByteBuffer in first, kind 17 the stream in first, and any other kind the
     * file descriptor in third.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return when (this.kind) {
            16 -> {
                // The buffer is rewound so decoding starts at position 0 even after an earlier
                // read.
                val byteBuffer = ByteBuffers.rewind(first as ByteBuffer)

                BitmapFactory.decodeStream(
                    ByteBufferInputStream(byteBuffer),
                    null,
                    options,
                )
            }

            17 -> {
                // Resetting the stream lets it be decoded again after getImageType has read its
                // header.
                val stream = (first as com.bumptech.glide.load.data.n_2).d as BufferedImageStream
                stream.reset()
                BitmapFactory.decodeStream(
                    stream,
                    null,
                    options,
                )
            }

            else -> {
                // The descriptor comes from the wrapper in third, so kind 18 holders take this
                // path.
                val descriptor = (third as com.bumptech.glide.load.data.n_2).a().fileDescriptor

                BitmapFactory.decodeFileDescriptor(
                    descriptor,
                    null,
                    options,
                )
            }
        }
    }

    /**
     * Tasks run through the serial executor in first, which wraps the pool given to the kind 13
     * constructor.
     */
    fun execute2(runnable: Runnable) {
        (first as SerialTaskExecutor).execute(runnable)
    }

    /**
     * Unlike getDrawable2, returns null when there is no resource id instead of reading the
     * drawable from the array.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = first as Context
                // The shared manager is locked while the resource manager loads the drawable.
                return synchronized(manager) {
                    manager.resourceManager.getDrawable(
                        context,
                        resourceId,
                        true,
                    )
                }
            }
        }
        // Reached when the attribute is missing or its resource id is 0.
        return null
    }

    /**
     * Returns null when the attribute has no font resource or the Context is restricted; otherwise
     * loads the font for the given style.
     */
    fun getFont(index: Int, style: Int, fontCallback: FontCallback?): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(index, 0)
        if (resourceId == 0)
            return null
        // The TypedValue is created once and kept in third, so later calls reuse it.
        if (third == null) {
            third = TypedValue()
        }
        val context = (first as Context)
        val typedValue = (third as TypedValue)
        ResourceCompat.tempTypedValue
        // A restricted Context returns null before any loading is tried.
        if (context.isRestricted)
            return null
        return ResourceCompat.loadFont(
            context,
            resourceId,
            typedValue,
            style,
            fontCallback,
            true,
            false,
        )
    }

    /**
     * Detects the image format with the parser list; the slots read depend on kind, matching the
     * layouts used by decodeBitmap.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        return when (this.kind) {
            16 -> {
                val parsers = second as List<*>
                val buffer = ByteBuffers.rewind(first as ByteBuffer)

                // A null buffer gives UNKNOWN without asking the parsers.
                if (buffer == null) {
                    ImageHeaderParser.ImageType.UNKNOWN
                } else {
                    TypeChecks.getTypeFromReader(
                        parsers,
                        ParserCallback(15, buffer)
                    )
                }
            }

            17 -> {
                val parsers = third as List<*>
                // The stream is reset before reading so the header is read from the start.
                val stream = (first as com.bumptech.glide.load.data.n_2).d as BufferedImageStream
                stream.reset()
                TypeChecks.getTypeFromStream(
                    second as ArrayBufferPool,
                    stream,
                    parsers,
                )
            }

            else -> {
                // For kind 18 the parsers are in second, the descriptor wrapper in third and the
                // pool in first.
                val parsers = second as List<*>
                val rewinder = third as com.bumptech.glide.load.data.n_2
                val pool = first as ArrayBufferPool

                TypeChecks.getTypeFromReader(
                    parsers,
                    b5_2(
                        rewinder,
                        pool,
                        6,
                    ),
                )
            }
        }
    }

    fun getInt2(index: Int, defaultValue: Int): Int =
        (second as TypedArray).getInt(index, defaultValue)

    /**
     * Returns null when the provider is disabled or any exception is thrown, such as a missing
     * location permission.
     */
    fun getLastKnownLocation2(s: String): Location? {
        try {
            if ((second as LocationManager).isProviderEnabled(s)) {
                return (second as LocationManager).getLastKnownLocation(s)
            }
        } catch (e: Exception) {
            // The exception is only logged; callers see the same null as for a disabled provider.
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    fun getResourceId2(index: Int, defaultValue: Int): Int =
        (second as TypedArray).getResourceId(index, defaultValue)

    fun getString2(index: Int): String? =
        (second as TypedArray).getString(index)

    /**
     * Bitmap drawables are wrapped with the pool in first and passed to the converter in second;
     * GIF drawables go to the converter in third; any other drawable gives null.
     */
    final override fun transformDrawable(
        resource: ResourceHandle,
        options: LoadOptions
    ): ResourceHandle? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable)
            // The pool in first may be null; it is passed on as is.
            return (second as ResourceConverter).transformDrawable(
                PooledBitmapResource.obtain(
                    drawable.bitmap,
                    first as ReusableBitmapPool?,
                ), options
            )
        // The original resource is passed on unchanged for GIF drawables.
        if (drawable is GifImageDrawable)
            return (third as ResourceConverter).transformDrawable(resource, options)
        return null
    }

    /**
     * Only kind 4 gets the custom text; every other kind uses the default.
     */
    final override fun toString(): String {
        if (this.kind != 4)
            return super.toString()
        var index = 0
        var text = "[ "
        if (this.first as Variable? != null) {

            // Exactly nine goal strengths are printed, so the Variable must hold at least nine; a
            // null first prints just "[ ] null".
            while (index < 9) {
                text = text + (first as Variable).goalStrengths[index] + " "
                index++
            }
        }

        return text + "] " + (first as Variable?)
    }

    /**
     * Returns the distinct tags for one work spec id; a null tag is kept as a null element.
     */
    fun queryTags(s: String?): ArrayList<String?> {
        val acquire = SqlQuery.acquire(
            "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?",
            1,
        )

        // A null id is bound as SQL NULL, which matches no rows under "=".
        if (s == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(s, 1)
        }

        (first as Database).assertNotSuspendingTransaction()

        // Querying while inside a suspending transaction is refused by the check just above.
        val query: Cursor = QueryRunner.query(
            first as Database,
            acquire,
        )

        val arrayList: ArrayList<String?>

        try {
            // The list is sized to the row count so it is not resized while rows are added.
            arrayList = ArrayList(query.count)

            while (query.moveToNext()) {
                var string: String? = null

                // A NULL column is checked first so that null is added instead of reading a string
                // from it.
                if (!query.isNull(0)) {
                    string = query.getString(0)
                }

                arrayList.add(string)
            }

        } finally {
            // The cursor is closed and the query released even if reading throws, so both are
            // freed on every path.
            query.close()
            acquire.release()
        }
        return arrayList
    }
}
