/*
 * Keeps an integer classId and two untyped slots, cursorPos and errorMsg, and reuses them for many
 * unrelated roles: a parse error with its position, a MediaCodec adapter, a Room preference store,
 * a map fragment delegate, a bucketed registry of decoder entries, Glide and RxJava callbacks, a
 * text segment finder, and more. Each constructor fills the slots with what one role needs, and
 * each method casts the slots back to that role's types. Calling a method on an instance built for
 * a different role therefore throws ClassCastException. classId steers only toString, onError,
 * onSubscribe and the Int constructor's choice of slot contents. After clear(), methods that cast
 * a slot to a non-null type throw.
 */
package org.jsoup.parser

import android.database.Cursor
import android.graphics.Bitmap
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.util.SparseIntArray
import android.view.Surface
import android.view.WindowInsetsAnimation

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.UiApplier
import androidx.compose.ui.text.android.selection.SegmentFinder
import androidx.core.graphics.Insets
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.decoder.CryptoInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.`SynchronousMediaCodecAdapter$$ExternalSyntheticLambda0`
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer.OnFrameRenderedListenerV23
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.transition.`FragmentTransitionSupport$1`
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import androidx.work.impl.utils.StopWorkRunnable
import androidx.work.impl.utils.taskexecutor.TaskExecutor

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.DataFetcher.DataCallback
import com.bumptech.glide.load.engine.DataCacheKey
import com.bumptech.glide.load.engine.DecodeJob
import com.bumptech.glide.load.engine.SourceGenerator
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.provider.ResourceDecoderRegistry.Entry
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.internal.zzah
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.zzk
import com.google.android.gms.maps.zzf
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.common.collect.RegularImmutableList
import com.linkedin.android.shaky.FeedbackItem

import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleDoOnError

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.ByteBuffer

import org.brotli.dec.IntReader
import org.jsoup.SerializationException

/** Parse error with CharacterReader position.  */
class ParseError(
    @JvmField val classId: Int,
    @JvmField var cursorPos: Any?,
    @JvmField var errorMsg: Any?
) : SegmentFinder, MediaCodecAdapter, DataCallback<Any?>, DecodeCallbacks, OnCompleteListener<Any?>,
    CompletableObserver, SingleObserver<Any?> {
    /**
     * Leaves both slots null, so they must be assigned through the public fields before any method
     * that casts them is called.
     */
    constructor(classId: Int, flag: Boolean) : this(classId, null, null)

    /**
     * Takes its arguments in a different order: the message comes first and classId last, and all
     * three are passed on to the primary constructor.
     */
    constructor(errorMsg: Any?, cursorPos: Any?, flag: Boolean, classId: Int) : this(classId, cursorPos, errorMsg)

    /**
     * Uses classId 0 and stores the reader's posLineCol() result as cursorPos, which toString then
     * prints in angle brackets before the message.
     */
    constructor(pos: CharacterReader, errorMsg: String) : this(0, pos.posLineCol(), errorMsg)

    /**
     * Formats the message before storing it, so "Unexpected %s" with args ["<"] becomes
     * "Unexpected <". A bad pattern throws from String.format during construction.
     */
    constructor(pos: CharacterReader, s: String, args: Array<Any>) : this(
        0,
        pos.posLineCol(),
        String.format(s, *args)
    )

    /**
     * Uses classId 22 and captures whichever thread runs this constructor, not a thread chosen
     * later.
     */
    constructor(count: Any?) : this(22, count, Thread.currentThread())

    /**
     * Uses classId 18. The null check runs only after the primary constructor has already stored
     * pos.
     */
    constructor(pos: SupportMapFragment?, errorMsg: zzk) : this(18, pos, errorMsg) {
        zzah.checkNotNull(pos)
    }

    /**
     * Uses classId 1 and pairs the database with a `WorkTagDao_Impl$1` built from that same
     * database. getLongValue and insertPreference rely on this pair.
     */
    constructor(cursor: WorkDatabase_Impl) : this(1, cursor, `WorkTagDao_Impl$1`(cursor, 2))

    /**
     * Uses classId 12 and holds the processor and executor that stopWork needs.
     */
    constructor(processor: Processor, workTaskExecutor: TaskExecutor) : this(
        12,
        processor,
        workTaskExecutor
    )

    /**
     * Uses classId 4 and wraps the policy in snapshot state, which getMeasurePolicyState later
     * reads as ParcelableSnapshotMutableState.
     */
    constructor(`object`: LayoutNode, errorMsg: MeasurePolicy) : this(
        4,
        `object`,
        AnchoredGroupPath.`mutableStateOf$default`(errorMsg)
    )

    /**
     * Uses classId 9, the MediaCodec adapter role. The tracker stays in errorMsg so that release
     * can unregister the codec.
     */
    constructor(pos: MediaCodec, errorMsg: UiApplier?) : this(9, pos, errorMsg) {
        // Registration happens only on API 35 or higher, and only when a tracker is given.
        if (Util.SDK_INT >= 35 && errorMsg != null) {
            val loudnessCodecController =
                errorMsg.current as LoudnessCodecController?
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(pos)) {
                // checkState throws if the codec was already in the set, so the same codec cannot
                // be registered twice.
                Log.checkState((errorMsg.root as HashSet<Any?>).add(pos))
            }
        }
    }

    /**
     * Uses classId 6, so toString prints "Bounds{lower=… upper=…}" from the two converted insets.
     */
    constructor(pos: WindowInsetsAnimation.Bounds) : this(
        6,
        Insets.toCompatInsets(pos.lowerBound),
        Insets.toCompatInsets(pos.upperBound)
    )

    /**
     * Uses classId 7 and stores an immutable copy of the list next to the int array.
     */
    constructor(pos: RegularImmutableList<*>, errorMsg: IntArray) : this(
        7,
        ImmutableList.copyOf(pos),
        errorMsg
    )

    /**
     * The primary constructor first nulls both slots, and this block then fills them according to
     * i.
     */
    constructor(i: Int) : this(i, null, null) {
        when (i) {
            10 -> {
                // errorMsg writes through to cursorPos, so bytes written to the DataOutputStream
                // collect in a buffer whose initial capacity is 512.
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                cursorPos = byteArrayOutputStream
                errorMsg = DataOutputStream(byteArrayOutputStream)
            }

            // This is the registry layout: an ordered list of bucket names plus a map from each
            // bucket to its entries. getOrAddEntryList and getResourceClasses depend on it.
            15 -> {
                cursorPos = ArrayList<Any?>()
                errorMsg = HashMap<Any?, Any?>()
            }

            // Stores an empty SparseIntArray together with the shared GoogleApiAvailability.zab
            // instance.
            17 -> {
                val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.zab
                cursorPos = SparseIntArray()
                errorMsg = googleApiAvailability
            }

            else -> {
                // Every other id gets two empty scatter maps. usedContainer reads errorMsg in this
                // form.
                cursorPos = MutableScatterMap<Any, Any>()
                errorMsg = MutableScatterMap<Any, Any>()
            }
        }
    }

    /**
     * After this call, every method that casts a slot to a non-null type throws.
     */
    fun clear() {
        cursorPos = null
        errorMsg = null
    }

    /**
     * A timeout of 0 means the call does not wait. It returns -1 (INFO_TRY_AGAIN_LATER) when no
     * input buffer is free.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (cursorPos as MediaCodec).dequeueInputBuffer(0)
    }

    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        var index: Int
        // Retries immediately on -3 (INFO_OUTPUT_BUFFERS_CHANGED), so callers never see it. Other
        // codes, such as -2 for a format change or -1 when no buffer is ready, are returned as
        // they are.
        do {
            index = (cursorPos as MediaCodec).dequeueOutputBuffer(bufferInfo, 0)
        } while (index == -3)
        return index
    }

    override fun detachOutputSurface() {
        (cursorPos as MediaCodec).detachOutputSurface()
    }

    override fun flush() {
        (cursorPos as MediaCodec).flush()
    }

    /**
     * Returns null if the index was not dequeued as an input buffer.
     */
    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (cursorPos as MediaCodec).getInputBuffer(index)
    }

    /**
     * Returns the stored long for key, or null when there is no row or its long_value column is
     * null.
     */
    fun getLongValue(key: String): Long? {
        val queryPool = RoomSQLiteQuery.queryPool
        // The query is acquired with one bind argument, which is filled by key at position 1.
        val acquire: RoomSQLiteQuery = com.github.clans.fab.Util.acquire(
            1,
            "SELECT long_value FROM Preference where `key`=?"
        )
        acquire.bindString(1, key)
        val roomDatabase: RoomDatabase = (cursorPos as WorkDatabase_Impl)
        // Throws if called from a suspending transaction context before any query is run.
        roomDatabase.assertNotSuspendingTransaction()
        val query: Cursor = DBUtil.query(roomDatabase, acquire)
        // The finally block closes the cursor and releases the pooled query whether the method
        // returns or throws.
        try {
            if (query.moveToFirst() && !query.isNull(0)) {
                return query.getLong(0)
            }
            return null
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * A RemoteException from the delegate call is rethrown wrapped in SerializationException with
     * code 10, so callers never see RemoteException.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        try {
            val delegate: zzk = errorMsg as zzk
            val obv = zzf(
                callback
            )
            val obtainAndWriteInterfaceToken: Parcel = delegate.zza()
            zzc.zzg(obtainAndWriteInterfaceToken, obv)
            delegate.zzc(obtainAndWriteInterfaceToken, 12)
        } catch (e: RemoteException) {
            throw SerializationException(e, 10)
        }
    }

    fun getMeasurePolicyState(): MeasurePolicy? {
        return (errorMsg as ParcelableSnapshotMutableState<*>).value as MeasurePolicy?
    }

    /**
     * Synchronized so that concurrent registrations cannot add a bucket twice or lose a list. A
     * bucket is appended to the order list only on its first request, and that order sets the
     * search order of getResourceClasses.
     */
    @Synchronized
    fun getOrAddEntryList(s: String): MutableList<Entry<*, *>> {
        if (!(cursorPos as ArrayList<String>).contains(s)) {
            (cursorPos as ArrayList<String>).add(s)
        }
        var entries =
            (errorMsg as HashMap<String, MutableList<Entry<*, *>>>).get(s)
        if (entries == null) {
            entries = ArrayList<Entry<*, *>>()
            (errorMsg as HashMap<String, MutableList<Entry<*, *>>>).put(s, entries)
        }
        // Returns the live list held in the map, so entries the caller adds to it are registered
        // directly.
        return entries
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (cursorPos as MediaCodec).getOutputBuffer(index)
    }

    override fun getOutputFormat(): MediaFormat {
        return (cursorPos as MediaCodec).getOutputFormat()
    }

    /**
     * Walks the buckets in first-registration order and skips any bucket with no map entry. It
     * collects an entry's resource class when that entry accepts dataClass (the same type or a
     * supertype) and produces a subtype of resourceClass. For example, asking for InputStream and
     * Object, an entry (InputStream, Bitmap) adds Bitmap once.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val arrayList = ArrayList<Class<*>>()
        for (s in cursorPos as ArrayList<String>) {
            val entries = (errorMsg as HashMap<String, MutableList<Entry<*, *>>>).get(s)
                ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(
                        entry.resourceClass
                    ) && !arrayList.contains(entry.resourceClass)
                ) {
                    arrayList.add(entry.resourceClass)
                }
            }
        }
        return arrayList
    }

    /**
     * setTransactionSuccessful runs only after insert returns. If insert throws, endTransaction
     * rolls the insert back.
     */
    fun insertPreference(preference: Preference?) {
        val roomDatabase: RoomDatabase = (cursorPos as WorkDatabase_Impl)
        roomDatabase.assertNotSuspendingTransaction()
        roomDatabase.beginTransaction()
        try {
            (errorMsg as `WorkTagDao_Impl$1`).insert(preference)
            roomDatabase.setTransactionSuccessful()
        } finally {
            roomDatabase.endTransaction()
        }
    }

    /**
     * The parameter shadows the field, and this.cursorPos is the text. The method moves forward
     * until the character before the boundary is not whitespace. In "ab  cd" with boundaries
     * 0,2,4,6, starting from 2 it skips 4 (text[3] is a space) and returns 6.
     */
    override fun nextEndBoundary(cursorPos: Int): Int {
        var cursorPos = cursorPos
        do {
            cursorPos = (errorMsg as FeedbackItem).nextBoundary(cursorPos)
            if (cursorPos == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.cursorPos as CharSequence)[cursorPos - 1]))
        return cursorPos
    }

    /**
     * Skips boundaries that sit on whitespace. In "ab  cd" from 0 it skips 2 and returns 4 ('c').
     * Reaching the end of the text gives -1, because no segment can start there.
     */
    override fun nextStartBoundary(cursorPos: Int): Int {
        var cursorPos = cursorPos
        while (true) {
            cursorPos = (errorMsg as FeedbackItem).nextBoundary(cursorPos)
            if (cursorPos == -1) {
                return -1
            }
            val text = this.cursorPos as CharSequence
            if (cursorPos == text.length) {
                break
            }
            if (!Character.isWhitespace(text[cursorPos])) {
                return cursorPos
            }
        }
        return -1
    }

    /**
     * Ignores a stale callback: the generator's current loadData must be this exact instance,
     * checked by identity.
     */
    override fun onDataReady(data: Any?) {
        val sourceGenerator = errorMsg as SourceGenerator
        val loadData = cursorPos as LoadData<*>
        val loadData1: LoadData<*>? = sourceGenerator.loadData
        if (loadData1 == null || loadData1 !== loadData) {
            return
        }
        val sourceGenerator1 = errorMsg as SourceGenerator
        val loadData2 = cursorPos as LoadData<*>
        val diskCacheStrategy = sourceGenerator1.helper!!.diskCacheStrategy
        // Cacheable data is stored and the job is rescheduled so that it is written to the disk
        // cache first. Otherwise the data goes straight to the decode job under originalKey.
        if (data != null && diskCacheStrategy.isDataCacheable(loadData2.fetcher.dataSource)) {
            sourceGenerator1.dataToCache = data
            sourceGenerator1.cb!!.reschedule(2)
        } else {
            val decodeJob: DecodeJob? = sourceGenerator1.cb
            val key: Key = loadData2.sourceKey
            val fetcher: DataFetcher<*> = loadData2.fetcher
            decodeJob!!.onDataFetcherReady(
                key,
                data,
                fetcher,
                fetcher.dataSource,
                sourceGenerator1.originalKey
            )
        }
    }

    /**
     * When the stream recorded an IOException, the decoded bitmap goes back to the pool before the
     * exception is rethrown, so it is not lost.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, bitmapPool: BitmapPool) {
        val exceptionPassthroughInputStream: ExceptionPassthroughInputStream =
            (errorMsg as ExceptionPassthroughInputStream)
        val iOException: IOException? = exceptionPassthroughInputStream.exception
        if (iOException != null) {
            bitmap?.let { bitmapPool.put(it) }
            throw iOException
        }
    }

    /**
     * For classId 20 the error goes to the completable observer in errorMsg. For every other id it
     * goes to the single observer in cursorPos.
     */
    override fun onError(e: Throwable) {
        when (classId) {
            20 -> (errorMsg as CompletableObserver).onError(e)
            else -> (cursorPos as SingleObserver<*>).onError(e)
        }
    }

    /**
     * Applies the same stale-callback identity check as onDataReady before reporting the failure
     * with originalKey.
     */
    override fun onLoadFailed(e: Exception) {
        val sourceGenerator = errorMsg as SourceGenerator
        val loadData = cursorPos as LoadData<*>
        val loadData1: LoadData<*>? = sourceGenerator.loadData
        if (loadData1 == null || loadData1 !== loadData) {
            return
        }
        val sourceGenerator1 = errorMsg as SourceGenerator
        val loadData2 = cursorPos as LoadData<*>
        val decodeJob: DecodeJob? = sourceGenerator1.cb
        val originalKey: DataCacheKey? = sourceGenerator1.originalKey
        val dataFetcher: DataFetcher<*> = loadData2.fetcher
        decodeJob!!.onDataFetcherFailed(originalKey, e, dataFetcher, dataFetcher.dataSource)
    }

    /**
     * Raises marklimit to the current buffer length while holding the stream's monitor.
     */
    override fun onObtainBounds() {
        val recyclableBufferedInputStream: RecyclableBufferedInputStream? =
            cursorPos as RecyclableBufferedInputStream?
        synchronized(recyclableBufferedInputStream!!) {
            recyclableBufferedInputStream.marklimit = recyclableBufferedInputStream.buf.size
        }
    }

    /**
     * For classId 20 the disposable is swapped into the ConsumerSingleObserver instead of being
     * forwarded.
     */
    override fun onSubscribe(d: Disposable) {
        when (classId) {
            20 -> DisposableHelper.replace(cursorPos as ConsumerSingleObserver<*>, d)
            else -> (cursorPos as SingleObserver<*>).onSubscribe(d)
        }
    }

    /**
     * Runs the consumer from errorMsg's onError field first. A fatal throwable is rethrown; any
     * other is sent to onError, and onSuccess is then skipped.
     */
    override fun onSuccess(t: Any?) {
        val singleObserver = cursorPos as SingleObserver<Any?>
        try {
            ((errorMsg as SingleDoOnError<*>).onError as Consumer<Any?>).accept(t)
        } catch (th: Throwable) {
            `FragmentTransitionSupport$1`.throwIfFatal(th)
            singleObserver.onError(th)
            return
        }
        singleObserver.onSuccess(t)
    }

    /**
     * A boundary at 0 counts as no end, because no character precedes it. In "ab  cd" from 6 it
     * skips 4 and returns 2.
     */
    override fun previousEndBoundary(cursorPos: Int): Int {
        var cursorPos = cursorPos
        do {
            cursorPos = (errorMsg as FeedbackItem).prevBoundary(cursorPos)
            if (cursorPos == -1 || cursorPos == 0) {
                return -1
            }
        } while (Character.isWhitespace((this.cursorPos as CharSequence).get(cursorPos - 1)))
        return cursorPos
    }

    /**
     * Moves back until the character at the boundary is not whitespace. In "ab  cd" from 4 it
     * skips 2 and returns 0.
     */
    override fun previousStartBoundary(cursorPos: Int): Int {
        var cursorPos = cursorPos
        do {
            cursorPos = (errorMsg as FeedbackItem).prevBoundary(cursorPos)
            if (cursorPos == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.cursorPos as CharSequence).get(cursorPos)))
        return cursorPos
    }

    /**
     * Input data always starts at offset 0 of the buffer.
     */
    override fun queueInputBuffer(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (cursorPos as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun queueSecureInputBuffer(
        index: Int,
        info: CryptoInfo,
        presentationTimeUs: Long,
        flags: Int
    ) {
        // Unwraps the media3 CryptoInfo into the framework object that MediaCodec expects.
        val frameworkCryptoInfo: MediaCodec.CryptoInfo = info.frameworkCryptoInfo
        (cursorPos as MediaCodec).queueSecureInputBuffer(
            index,
            0,
            frameworkCryptoInfo,
            presentationTimeUs,
            flags
        )
    }

    /**
     * The codec is stopped only on API levels 30 through 32. The finally block unregisters it from
     * the tracker and releases it even if stop throws.
     */
    override fun release() {
        val mediaCodec: MediaCodec = cursorPos as MediaCodec
        val usageTracker: UiApplier? = errorMsg as UiApplier?

        try {
            if (Util.SDK_INT >= 30 && Util.SDK_INT < 33) {
                mediaCodec.stop()
            }
        } finally {
            if (Util.SDK_INT >= 35 && usageTracker != null) {
                usageTracker.removeMediaCodec(mediaCodec)
            }

            mediaCodec.release()
        }
    }

    /**
     * Wraps the listener together with this adapter, and callbacks are delivered on the given
     * handler's thread.
     */
    override fun setOnFrameRenderedListener(listener: OnFrameRenderedListenerV23, handler: Handler) {
        val mediaCodecAdapterExternalSyntheticLambda0 =
            `SynchronousMediaCodecAdapter$$ExternalSyntheticLambda0`(
                this,
                listener,
                0
            )
        (cursorPos as MediaCodec)
            .setOnFrameRenderedListener(mediaCodecAdapterExternalSyntheticLambda0, handler)
    }

    override fun setOutputSurface(surface: Surface) {
        (cursorPos as MediaCodec).setOutputSurface(surface)
    }

    override fun setParameters(params: Bundle) {
        (cursorPos as MediaCodec).setParameters(params)
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        (cursorPos as MediaCodec).setVideoScalingMode(scalingMode)
    }

    /**
     * The stop runs on the task executor's thread, not on the caller's thread.
     */
    fun stopWork(workSpecId: StartStopToken, reason: Int) {
        val runnable: StopWorkRunnable =
            StopWorkRunnable(cursorPos as Processor, workSpecId, false, reason)
        (errorMsg as TaskExecutor).executeOnTaskThread(runnable)
    }

    /**
     * For classId 0, cursorPos "1:5" and message "Bad tag" give "<1:5>: Bad tag". Ids other than
     * 0, 2 and 6 fall back to Object.toString.
     */
    override fun toString(): String {
        return when (classId) {
            0 -> "<" + cursorPos + ">: " + errorMsg
            2 -> "AnimationResult(endReason=" + errorMsg + ", endState=" + cursorPos + ")"
            6 -> "Bounds{lower=" + cursorPos + " upper=" + errorMsg + "}"
            else -> super.toString()
        }
    }

    /**
     * Returns normally when the reference has no entry or maps to an empty MutableObjectList. Any
     * other value throws.
     */
    fun usedContainer(reference: MovableContentStateReference) {
        val objects: Any? = (errorMsg as MutableScatterMap<Any, *>).get(reference)
        if (objects != null) {
            val objectList = objects as? MutableObjectList<*>
                ?: throw java.lang.ClassCastException()

            // A non-empty entry fails the cast to the value type.
            if (objectList.size > 0) {
                if (objectList[0] == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                    )
                }
                throw java.lang.ClassCastException()
            }
        }
    }

    /**
     * Removes this completion source from the map held in the reader's intBuffer, whatever the
     * task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        val tasks = ((errorMsg as IntReader).intBuffer as MutableMap<Any?, Any?>)
        tasks.remove(cursorPos as TaskCompletionSource<*>?)
    }

    override fun onComplete() {
        (errorMsg as CompletableObserver).onComplete()
    }

    /**
     * Passing false drops the buffer without rendering it to the surface.
     */
    override fun releaseOutputBuffer(index: Int) {
        (cursorPos as MediaCodec).releaseOutputBuffer(index, false)
    }

    /**
     * Renders the buffer at the given system time in nanoseconds.
     */
    override fun releaseOutputBuffer(index: Int, renderTimeNs: Long) {
        (cursorPos as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }
}
