/*
 * Adapts one held target object to many callback and provider interfaces, and the integer tag
 * decides how that target is used. The tag-only constructor builds a target from the tag, and
 * onError, invokeRemote and toString branch on the tag. Every other method casts target to the one
 * type it needs, so it works only on an instance built with a matching target. The class covers
 * several jobs: heatmap option setters with range checks, reading and parsing a cached settings
 * file, a compare-and-set state store, window-layout listeners registered by reflection, and
 * parcel-based remote calls.
 */
package app.core

import accessibility.LegacyNodeProvider
import accessibility.NodeInfo
import accessibility.NodeProvider
import android.app.Activity
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import binder.ParcelWriter
import boundary.BoundaryCaster
import callbacks.EventCallback
import checks.Checks
import com.google.android.gms.location.LocationAvailability
import common.CacheEntry
import common.CachePredicate
import common.EncoderErrorForwarder
import config.DeferredDelegate
import config.Settings
import config.SettingsTransform
import construction.InstanceFactory
import fallback.DefaultTarget
import flowinternal.NullSurrogate
import futures.ResultCallback
import geo.CurrentSettingsTransform
import geo.LocationCallbackHandler
import geo.LocationServiceCheck
import gmsapi.ListenerNotifier
import gmsapi.RemoteCall
import gradients.ColorGradient
import heatmap.HeatmapBuilder
import heatmap.HeatmapProvider
import ioutils.IoUtils
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.EnumSet
import jsonerrors.JsonTypeException
import keys.CacheKey
import kotlin.jvm.internal.ClassReference
import layoutcallbacks.LayoutConsumer
import listeners.EventListener
import locationapi.LocationApiClient
import locationapi.LocationService
import locationapi.ParcelHelper
import locationapi.StatusCallback
import locationrequest.LocationRequestData
import logging.CameraLog
import maps.HeatmapSink
import maps.MapDelegate
import maps.OptionHolder
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONObject
import playapi.CallbackBinder
import playapi.Request
import playapi.ServiceApi
import playapi.ServiceApiClient
import playapi.ServiceProxy
import quirks.QuirkSet
import sessions.SessionHolder
import settingsdefaults.DefaultSettingsTransform
import stateflow.MutableState
import stateflow.StateFlows
import storage.FileStore
import storestate.DataState
import storestate.FinalState
import storestate.ReadFailedState
import storestate.StoreState
import storestate.UninitializedState
import tasks.TaskSource
import timing.TimeSource
import video.FrameListener
import video.VideoRenderer
import videosession.EncoderSession
import videotasks.RenderedFirstFrameTask
import webview.ProviderFactory
import windowlayout.ConsumerHandler
import windowlayout.ListenerSubscription

class TaggedWrapper : ProviderFactory, RemoteCall, CachePredicate, FrameListener, InstanceFactory, EventCallback, HeatmapSink, ResultCallback, EventListener, ListenerNotifier {

	/**
	 * Set once in a constructor; the tag-only constructor, onError, invokeRemote and toString
	 * branch on it.
	 */
	val tag: Int
	/**
	 * Untyped; each method casts it to the type it expects.
	 */
	var target: Any?

	constructor(tag: Int, target: Any?) {
		this.tag = tag
		this.target = target
	}

	/**
	 * Tag 0 sends onError and invokeRemote to their else branches.
	 */
	constructor(quirks: QuirkSet) : this(0, quirks.get(IncorrectJpegMetadataQuirk::class.java))

	constructor(tag: Int, enabled: Boolean) {
		this.tag = tag
		this.target = null
	}

	/**
	 * Tag 2 makes invokeRemote take the parcel branch with request as payload; api is not stored.
	 */
	constructor(api: ServiceApi, request: Request) : this(2, request)

	/**
	 * Any tag not listed below gets DefaultTarget(6) as its target.
	 */
	constructor(tag: Int) {
		this.tag = tag
		target = when (tag) {
			// Picks the provider class by SDK level: O and above get NodeProvider, older get
			// LegacyNodeProvider.
			14 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NodeProvider(this) else LegacyNodeProvider(this)
			15 -> ArrayList<Any?>()
			26 -> StateFlows.create(UninitializedState.INSTANCE)
			// These defaults fall inside the ranges that setRadius ([10, 50]) and setOpacity ([0,
			// 1]) enforce.
			4 -> HeatmapBuilder().also {
				it.radius = 20
				it.gradient = HeatmapProvider.DEFAULT_GRADIENT
				it.opacity = 0.7
				it.maxIntensity = 0.0
			}
			else -> DefaultTarget(6)
		}
	}

	/**
	 * Tag 18 with a settings file under the store's files directory, which readCachedSettings
	 * reads.
	 */
	constructor(store: FileStore) :
			this(18, File(store.filesDir, "com.crashlytics.settings.json"))

	/**
	 * Loads Consumer through the target class loader on each call; addWindowLayoutListener calls
	 * this three times.
	 */
	fun consumerClass() =
		(target as ClassLoader).loadClass("java.util.function.Consumer")

	override fun supportedFeatures() =
		(target as WebViewProviderFactoryBoundaryInterface).supportedFeatures

	override fun setRadius(radius: Int) {
		// Bounds are inclusive: 10 and 50 pass, 9 and 51 throw.
		if (radius < 10 || radius > 50) {
			throw IllegalArgumentException("Radius not within bounds.")
		}
		(target as HeatmapBuilder).radius = radius
	}

	override fun accept(value: Any?) {
		// Successful results need no handling.
	}

	override fun setPoints(points: ArrayList<*>) {
		if (points.isEmpty()) {
			throw IllegalArgumentException("No input points.")
		}
		(target as HeatmapBuilder).points = points
	}

	/**
	 * The error callback, if one is set, receives code 3 only when D is at least 1000 and the
	 * service check reports the service is not enabled; all of this runs under the handler's lock.
	 */
	override fun checkLocationAvailability(listener: Any?) {
		val callbackHandler = listener as LocationCallbackHandler
		val availability = target as LocationAvailability

		synchronized(callbackHandler) {
			if (availability.D >= 1000) {
				if (!LocationServiceCheck.isEnabled(callbackHandler.context)) {
					callbackHandler.client.errorCallback?.onError(3)
				}
			}
		}
	}

	override fun onError(error: Throwable) {
		// Tag 17 logs the failure and hands it to the encoder session; any other tag forwards it
		// with level 1 for a MediaCodec.CodecException and 0 for anything else.
		when (tag) {
			17 -> {
				CameraLog.error("VideoEncoderSession", "VideoEncoder configuration failed.", error)
				(target as EncoderSession).handleConfigurationFailure()
			}
			else -> {
				val forwarder = target as EncoderErrorForwarder
				if (error is MediaCodec.CodecException) {
					forwarder.errorSink.report(error.message, 1, error)
				} else {
					forwarder.errorSink.report(error.message, 0, error)
				}
			}
		}
	}

	override fun notifyFrameRendered() {
		// The first-frame task is posted only when the dispatcher has a handler, but
		// firstFrameRendered is set either way.
		with(target as VideoRenderer) {
			Checks.checkNotNull(displaySurface)
			val dispatcher = eventDispatcher
			val dispatchHandler = dispatcher.handler
			if (dispatchHandler != null) {
				dispatchHandler.post(RenderedFirstFrameTask(dispatcher, displaySurface, SystemClock.elapsedRealtime()))
			}
			firstFrameRendered = true
		}
	}

	/**
	 * The !! throws if the cast yields null.
	 */
	override fun getStatics() =
		BoundaryCaster.cast(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).statics)!!

	override fun getWebkitToCompatConverter() =
		BoundaryCaster.cast(WebkitToCompatConverterBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter)!!

	/**
	 * Returns false without a current session; otherwise it looks up the entry id for the key and
	 * asks the session store.
	 */
	override fun isCached(key: CacheKey): Boolean {
		val holder = target as SessionHolder
		val currentSession = holder.session
		if (currentSession != null) {
			val id = (holder.registry.entries.get(key) as CacheEntry).id
			return currentSession.store.contains(id)
		}
		return false
	}

	override fun onOutputBufferDropped() =
		(target as VideoRenderer).updateDroppedBufferCounters(0, 1)

	override fun setGradient(gradient: ColorGradient) {
		(target as HeatmapBuilder).gradient = gradient
	}

	/**
	 * Not range-checked, unlike radius and opacity.
	 */
	override fun setThreshold(threshold: Double) {
		(target as HeatmapBuilder).maxIntensity = threshold
	}

	override fun setOpacity(opacity: Double) {
		// Inclusive: 0 and 1 pass, -0.1 and 1.1 throw.
		if (opacity < 0 || opacity > 1) {
			throw IllegalArgumentException("Opacity must be in range [0, 1]")
		}
		(target as HeatmapBuilder).opacity = opacity
	}

	fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

	/**
	 * Appends "name=value" strings; with tag 15, toString then prints them, for example [a=1,
	 * b=2].
	 */
	fun addParam(value: Any?, name: String?) {
		(target as ArrayList<Any?>).add("$name=$value")
	}

	fun createAccessibilityNodeInfo(virtualViewId: Int): NodeInfo? = null

	/**
	 * Builds a proxy that implements Consumer and routes calls to ConsumerHandler. It registers
	 * the proxy through the component's addWindowLayoutInfoListener and returns a subscription
	 * that holds the remove method and proxy for later unregistering. getMethod throws if the
	 * component lacks either method.
	 */
	fun addWindowLayoutListener(component: Any, type: ClassReference, activity: Activity, callback: LayoutConsumer): ListenerSubscription {
		val handler = ConsumerHandler<Any>(type, callback)
		val proxyInstance = Proxy.newProxyInstance(target as ClassLoader, arrayOf<Class<*>>(consumerClass()), handler)
		val addListenerMethod = component::class.java.getMethod("addWindowLayoutInfoListener", Activity::class.java, consumerClass())
		addListenerMethod.invoke(component, activity, proxyInstance)
		val removeListenerMethod = component::class.java.getMethod("removeWindowLayoutInfoListener", consumerClass())
		return ListenerSubscription(removeListenerMethod, component, proxyInstance)
	}

	fun findFocus(): NodeInfo? = null

	fun getState() = (target as MutableState).value as StoreState

	fun attachDelegate(delegate: MapDelegate) {
		// The delegate is set before the queued actions run in list order; the list is cleared
		// only after the loop and the saved state is dropped.
		val deferred = target as DeferredDelegate
		deferred.delegate = delegate
		val it = deferred.pendingActions.iterator()
		while (it.hasNext()) {
			it.next().run()
		}
		deferred.pendingActions.clear()
		deferred.savedState = null
	}

	/**
	 * getInt throws if "settings_version" is missing or not an int.
	 */
	fun parseSettings(json: JSONObject): Settings {
		val version = json.getInt("settings_version")
		// Version 3 uses CurrentSettingsTransform; any other version logs and falls back to
		// DefaultSettingsTransform. Both get 27.
		val factory: SettingsTransform = when (version) {
			3 -> CurrentSettingsTransform(27)
			else -> {
				Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null)
				DefaultSettingsTransform(27)
			}
		}
		return factory.parse(target as TimeSource, json)
	}

	override fun toString(): String {
		return when (tag) {
			15 -> (target as ArrayList<*>).toString()
			else -> super.toString()
		}
	}

	fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?) = false

	/**
	 * Needs a parameterized type whose first argument is a class: EnumSet<Color> yields an empty
	 * EnumSet of Color, while a raw EnumSet or an EnumSet<T> throws JsonTypeException.
	 */
	override fun createEnumSet(): Any {
		val type = target as Type
		if (type !is ParameterizedType) {
			throw JsonTypeException("Invalid EnumSet type: $type")
		}
		val elementType = type.actualTypeArguments[0]
		if (elementType !is Class<*>) {
			throw JsonTypeException("Invalid EnumSet type: $type")
		}
		return EnumSet.noneOf(elementType as Class<Nothing>)
	}

	/**
	 * Returns null when the file is missing or anything throws.
	 */
	fun readCachedSettings(): JSONObject? {
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
		}
		var fileInputStream: FileInputStream? = null
		try {
			val file = target as File
			if (file.exists()) {
				fileInputStream = FileInputStream(file)
				// The finally block closes the stream after this value is built, on the return
				// path as well.
				return JSONObject(IoUtils.readToString(fileInputStream))
			}
			if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
				Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
			}
		} catch (e: Exception) {
			Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
		} finally {
			IoUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.")
		}
		return null
	}

	fun setEnabled(enabled: Boolean) {
		with(target as OptionHolder) {
			options.setFlag(flagId, enabled)
		}
	}

	/**
	 * Both branches reply through a callback bound to the TaskSource. Tag 2 writes the interface
	 * token, the callback binder and the Request, then transacts with code 1. Other tags write the
	 * location request, the callback binder and a null string, then send with code 63.
	 */
	override fun invokeRemote(client: Any?, completion: Any?) {
		when (tag) {
			2 -> {
				val taskSource = completion as TaskSource<Any?>
				val callback = CallbackBinder(0, taskSource)
				val service: ServiceProxy = (client as ServiceApiClient).getService()
				val parcel = Parcel.obtain()
				parcel.writeInterfaceToken(service.descriptor)
				ParcelWriter.writeBinder(parcel, callback)
				ParcelWriter.writeParcelable(parcel, target as Request)
				service.transact(parcel, 1)
			}
			else -> {
				val taskSource = completion as TaskSource<Any?>
				val request = target as LocationRequestData
				val service: LocationService = (client as LocationApiClient).getService()
				val callback = StatusCallback(0, taskSource)
				val parcel = service.obtainParcel()
				ParcelHelper.writeParcelable(parcel, request)
				parcel.writeStrongBinder(callback)
				parcel.writeString(null)
				service.sendTransaction(parcel, 63)
			}
		}
	}

	/**
	 * Compare-and-set loop: it reads the state, computes the replacement and retries if another
	 * writer changed the state in between.
	 */
	fun updateState(newState: StoreState) {
		do {
			val stateFlow = target as MutableState
			var value: Any? = stateFlow.value
			val current = value as StoreState?
			var updated: Any? = current
			// A failed read or the uninitialized state is always replaced.
			if (current is ReadFailedState || current == UninitializedState.INSTANCE) {
				updated = newState
			} else if (current is DataState) {
				// Only a newer version replaces the current data
				if (newState.version > current.version) {
					// Example: with current version 2, a new version 3 replaces it, while a new
					// version 2 keeps the current state.
					updated = newState
				}
			} else if (current !is FinalState) {
				throw NoWhenBranchMatchedException()
			}
			// Nulls are swapped for NullSurrogate.NULL before the compare-and-set.
			if (value == null) {
				value = NullSurrogate.NULL
			}
			if (updated == null) {
				updated = NullSurrogate.NULL
			}
		} while (!stateFlow.compareAndSet(value, updated))
	}
}
