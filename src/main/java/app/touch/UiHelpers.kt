/*
 * Collects Android UI helpers and several callback implementations in one class. The companion
 * object holds shared instances of this class, each kept for a different interface role, plus
 * static helpers for colors, tinted drawables, navigation state, touch-scale animations,
 * vibration, UTF-8 checks and emoji-aware deletion. The touch helpers work as a group:
 * onTouchScale calls isPointInsideView to decide between shrinking a view and calling
 * animateScaleReset. The reflective view helpers look up a hidden View member once, cache the
 * result and a "fetched" flag in companion fields shared by every instance, and do nothing when
 * the lookup failed. The instance methods also hold encoder registration, profile-installer
 * logging, flag reading and a per-room list of icon names.
 */
package app.touch

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.preference.PreferenceManager
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputConnection

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

import com.galviro.combapu.R

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID

import navigation.BackStackEntry
import navigation.ViewModelStoreProvider

import measurement.FlagDefinitions
import measurement.FlagProvider
import measurement.MeasurementFlag
import measurement.FlagSupplier

import encoderconfig.EncoderConfigurator
import encoding.EncoderSetup
import jsonencoding.JsonEncoderSetup
import androidx.profileinstaller.ProfileInstaller
import transport.ClientDetails
import transport.ClientDetailsData
import transport.ClientDetailsEncoder
import transport.DeviceDetails
import transport.DeviceDetailsData
import transport.DeviceDetailsEncoder
import transport.LogBatch
import transport.LogBatchData
import transport.LogBatchEncoder
import transport.LogEntry
import transport.LogEntryData
import transport.LogEntryEncoder
import transport.LogUpload
import transport.LogUploadData
import transport.LogUploadEncoder
import transport.NetworkDetails
import transport.NetworkDetailsData
import transport.NetworkDetailsEncoder
import util.Mapper
import util.Utf8State
import util.ValueHolder
import viewhelpers.ViewHelperCallbacks

/**
 * One class implements all five interfaces, so a single instance can be handed to any of those
 * APIs. Behaviour does not depend on which role an instance was created for.
 */
class UiHelpers() : EncoderConfigurator, ViewHelperCallbacks, Mapper, ProfileInstaller.DiagnosticsCallback, FlagSupplier {

    /**
     * Both extra constructors ignore their argument and only delegate to the no-argument
     * constructor.
     */
    constructor(ignored: Any?) : this()

    constructor(ignored: Int) : this()

    /**
     * Each named field below is a separate instance of the same class built when the companion is
     * initialized. They differ only in name, so any of them behaves the same in any role.
     */
    companion object {
        @JvmField
        val encoderConfigurator = UiHelpers()
        @JvmField
        val profileDiagnostics = UiHelpers()

        @JvmField
        val flagSupplier = UiHelpers()
        @JvmField
        val billingMapper = UiHelpers()
        @JvmField
        val viewUtils = UiHelpers()
        @JvmField
        val emojiViewHelper = UiHelpers()
        @JvmField
        val emojiConfigHelper = UiHelpers()

        @JvmField
        var sharedInstance: UiHelpers? = null

        // Picks one of four colors by cycling through the index, e.g. index 5 gives 5 % 4 = 1 and
        // so red. A negative index gives a negative remainder, e.g. -1 % 4 = -1, which falls to
        // the else branch and returns 0.
        @JvmStatic
        fun colorForIndex(context: Context, index: Int): Int {
            return when (index % 4) {
                0 -> context.resources.getColor(R.color.green)
                1 -> context.resources.getColor(R.color.red)
                2 -> context.resources.getColor(R.color.yellow)
                3 -> context.resources.getColor(R.color.purple)
                else -> 0
            }
        }

        // Resolves a drawable by its resource name in this app's package and tints it with the
        // white color resource.
        @JvmStatic
        fun loadTintedDrawable(context: Context, resourceName: String): Drawable {
            val color = context.resources.getColor(R.color.colorWhite)
            val resId =
                context.resources.getIdentifier(resourceName, "drawable", context.packageName)
            // An unknown name makes getIdentifier return 0, and that id cannot be resolved, so the
            // call fails instead of returning a drawable. mutate() gives this drawable its own
            // state, so the tint does not reach other drawables loaded from the same resource.
            val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, resId)!!.mutate())
            DrawableCompat.setTint(drawable, color)
            return drawable
        }

        @JvmField
        var newInstanceFactory: ViewModelProvider.NewInstanceFactory? = null

        // Creates the instance held in newInstanceFactory on the first call and returns that same
        // one afterwards.
        @JvmStatic
        fun getInstance(): ViewModelProvider.NewInstanceFactory {
            if (newInstanceFactory === null) {
                newInstanceFactory = ViewModelProvider.NewInstanceFactory()
            }
            return newInstanceFactory!!
        }

        // Each call builds a new entry with a fresh random UUID string as its id, so two entries
        // for the same destination never share an id. The last constructor argument is always null
        // here.
        @JvmStatic
        fun createBackStackEntry(
            context: Context, destination: NavDestination, arguments: Bundle?,
            hostLifecycleState: Lifecycle.State, viewModel: ViewModelStoreProvider?
        ): BackStackEntry = BackStackEntry(
            context, destination, arguments,
            hostLifecycleState, viewModel,
            UUID.randomUUID().toString(), null
        )

        // Builds a SavedStateHandle from one of two sources. A restored bundle takes priority.
        // Without one, the defaults are copied. With neither, the handle is empty.
        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            if (restoredState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    // Copies every key of the default bundle into a plain map. The defaults are
                    // read only when there is no restored state.
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            // The restored bundle must carry two parallel lists, "keys" and "values", where
            // position i of each list forms one entry.
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            // A missing list or lists of different lengths, e.g. 3 keys and 2 values, throw
            // IllegalStateException with this message instead of pairing entries wrongly.
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            // A LinkedHashMap keeps the entries in the order of the restored lists. Each key is
            // cast to String, so a non-string key throws ClassCastException.
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        // Starts at the graph's start node and keeps descending while that node is itself a graph,
        // so the result is the first node that is not a graph. If a nested graph has no node for
        // its start id, the sequence stops and that graph is returned. If the top graph has none,
        // the sequence is empty and last() throws NoSuchElementException.
        @JvmStatic
        fun findStartDestination(graph: NavGraph): NavDestination =
            generateSequence(graph.findNode(graph.startDestination)) {
                if (it is NavGraph) it.findNode(it.startDestination) else null
            }.last()

        // Handles one touch event for a press effect. DOWN inside the view shrinks it to 80% over
        // 200 ms, UP or CANCEL restores full size, and any event outside the view bounds also
        // restores full size.
        @JvmStatic
        fun onTouchScale(event: MotionEvent, view: View) {
            // Checking the bounds first means a finger dragged off the view restores its size even
            // before the gesture ends.
            if (!isPointInsideView(view, event)) {
                animateScaleReset(view)
                return
            }

            // Actions other than DOWN, UP and CANCEL, such as MOVE inside the view, fall through
            // and leave the current scale unchanged.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f)
                    val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f)

                    scaleDownX.duration = 200
                    scaleDownY.duration = 200

                    val scaleDown = AnimatorSet().apply {
                        play(scaleDownX).with(scaleDownY)
                    }

                    scaleDown.start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateScaleReset(view)
            }
        }

        // Plays a full press-and-release bounce without waiting for touch events. The view scales
        // to 0.8 and back to 1 in two 200 ms steps, about 400 ms in total.
        @JvmStatic
        fun animatePressBounce(view: View) {
            val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f)
            val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f)
            val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1f)
            val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1f)

            scaleDownX.duration = 200
            scaleDownY.duration = 200
            scaleUpX.duration = 200
            scaleUpY.duration = 200

            // shrink first, then grow back once the shrink has finished
            val bounce = AnimatorSet().apply {
                play(scaleDownX).with(scaleDownY)
                // Only the X shrink is named as the step to wait for. The Y shrink runs with it
                // and has the same duration, so both finish together before the grow step starts.
                play(scaleUpX).after(scaleDownX)
                // Ties the Y grow to the X grow, so both axes return to full size at the same
                // moment.
                play(scaleUpX).with(scaleUpY)
            }

            bounce.start()
        }

        // Animates both scales from whatever value they hold now back to 1 over 200 ms. This lets
        // it cancel out a partly finished shrink.
        @JvmStatic
        fun animateScaleReset(view: View) {
            val scaleXBack = ObjectAnimator.ofFloat(view, "scaleX", 1f)
            val scaleYBack = ObjectAnimator.ofFloat(view, "scaleY", 1f)

            scaleXBack.duration = 200
            scaleYBack.duration = 200

            val scaleBack = AnimatorSet().apply {
                play(scaleXBack).with(scaleYBack)
            }

            scaleBack.start()
        }

        // Gives a 50 ms vibration unless the user has switched it off in the default shared
        // preferences.
        @JvmStatic
        fun vibrateIfEnabled(context: Context) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // A missing "vibration" preference counts as enabled, so vibration is on until the
            // user stores false.
            if (preferences.getBoolean("vibration", true)) {
                // Durchführung der Vibration
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // The VibrationEffect API exists only from API 26, so older devices use the plain
                // duration overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrationEffect =
                        VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator.vibrate(vibrationEffect)
                } else {
                    // Für Geräte unter Android 8.0 (API level 26)
                    vibrator.vibrate(50L)
                }
            }
        }

        // Uses the event's own x and y, which are relative to the view that received it. The
        // comparisons are strict, so points exactly on an edge count as outside. For a 100 px wide
        // view, x = 0 and x = 100 are outside and x = 1 to 99.9 inside.
        @JvmStatic
        fun isPointInsideView(view: View, event: MotionEvent): Boolean {
            val x = event.x
            val y = event.y
            return x < view.width && x > 0 && y < view.height && y > 0
        }

        // Checks the bytes from startIndex up to, but not including, endIndex. Bytes are signed,
        // so 0x00 to 0x7F are 0 or more and every other byte is negative.
        @JvmStatic
        fun isValidUtf8(byteArray: ByteArray, startIndex: Int, endIndex: Int): Boolean {
            var index = startIndex
            // skip the leading ASCII run
            while (index < endIndex && byteArray[index] >= 0) {
                index++
            }
            // Each pass reads one lead byte and the continuation bytes its sequence needs. A
            // continuation byte must be between -128 and -65, which is 0x80 to 0xBF.
            while (index < endIndex) {
                val byte0 = byteArray[index++].toInt()
                if (byte0 >= 0) {
                    continue
                }
                // A lead below -32 (0xE0) starts a two-byte sequence. Stray continuation bytes
                // (-128 to -65) also land here and fail the -62 check below.
                if (byte0 < -32) {
                    // two-byte sequence
                    if (index >= endIndex) {
                        return false
                    }
                    // A lead below -62 (0xC2) is rejected, which covers overlong leads 0xC0 and
                    // 0xC1 and stray continuation bytes. For example, 0xC3 0xA9 is -61, -87, which
                    // passes both checks.
                    if (byte0 < -62 || byteArray[index++] > -65) {
                        return false
                    }
                } else if (byte0 < -16) {
                    // three-byte sequence
                    if (index >= endIndex - 1) {
                        // With fewer than two bytes left after the lead, the sequence is cut
                        // short. The answer then comes from Utf8State.incompleteStateFor over the
                        // remaining range and is true only when that returns 0.
                        return 0 == Utf8State.incompleteStateFor(byteArray, index, endIndex)
                    }
                    val byte1 = byteArray[index++].toInt()
                    // The second byte must be a continuation byte. After 0xE0 (-32) it must be at
                    // least 0xA0 (-96), which rejects overlong forms. After 0xED (-19) it must be
                    // below 0xA0, which rejects encoded surrogates. The third byte must also be a
                    // continuation byte.
                    if (byte1 > -65 || byte0 == -32 && byte1 < -96 || byte0 == -19 && byte1 >= -96 || byteArray[index++] > -65) {
                        return false
                    }
                } else {
                    // four-byte sequence
                    if (index >= endIndex - 2) {
                        // Fewer than three bytes after a four-byte lead means the sequence is cut
                        // short, and the outcome is decided the same way as in the three-byte
                        // case.
                        return 0 == Utf8State.incompleteStateFor(byteArray, index, endIndex)
                    }
                    val byte1 = byteArray[index++].toInt()
                    // The shift test limits the lead and second byte to the range 0xF0 0x90 up to
                    // 0xF4 0x8F. Worked example: 0xF0 0x90 gives 0 + 0 = 0, then shr 30 = 0, so it
                    // passes. 0xF0 0x8F gives 0 + (-1), then shr 30 = -1, so it is rejected as
                    // overlong. 0xF4 0x90 gives 0x40000000 + 0, then shr 30 = 1, so it is rejected
                    // as too large.
                    if (byte1 > -65 || (byte0 shl 28) + (byte1 + 112) shr 30 != 0 || byteArray[index++] > -65 || byteArray[index++] > -65) {
                        return false
                    }
                }
            }
            // Reaching the end of the range with every sequence complete means the range is valid,
            // and an empty range is valid too.
            return true
        }

        // These four fields cache the reflective lookups done by setViewFlagsReflective and
        // setFrameReflective. They live in the companion, so every instance shares one lookup per
        // process.
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsFieldFetched: Boolean = false
        @JvmField
        var setFrameMethod: Method? = null
        @JvmField
        var setFrameMethodFetched: Boolean = false

        // Deletes text around a collapsed cursor, widening the range so that any EmojiSpan it
        // touches is removed whole. It returns true only when at least one span was found and text
        // was deleted. With no span in range, nothing is deleted and the result is false.
        @JvmStatic
        fun deleteEmojiSpans(
            inputConnection: InputConnection?, editable: Editable?, backward: Int,
            forward: Int, compat: Boolean
        ): Boolean {
            var deleted = false
            // Null arguments or negative counts skip all work and return false.
            if (editable != null && inputConnection != null && backward >= 0 && forward >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed selection is handled. A missing selection (-1) or a selected
                // range returns false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var deleteStart: Int
                    var deleteEnd: Int
                    if (compat) {
                        // walk backward by code points to find the start index
                        var remainingBackChars = backward.coerceAtLeast(0)
                        val contentLength = editable.length
                        var previousWasSurrogate = false
                        while (true) {
                            if (selectionStart < 0 || contentLength < selectionStart || remainingBackChars < 0) {
                                deleteStart = -1
                                break
                            }
                            if (remainingBackChars == 0) {
                                deleteStart = selectionStart
                                break
                            }
                            selectionStart--
                            if (selectionStart < 0) {
                                // Running past index 0 is fine at a code point boundary and gives
                                // 0. If it happens between the halves of a pair, the walk fails
                                // with -1.
                                deleteStart = if (previousWasSurrogate) -1 else 0
                                break
                            }
                            val ch = editable[selectionStart]
                            if (previousWasSurrogate) {
                                if (!Character.isHighSurrogate(ch)) {
                                    deleteStart = -1
                                    break
                                }
                                previousWasSurrogate = false
                                remainingBackChars--
                            } else if (!Character.isSurrogate(ch)) {
                                previousWasSurrogate = false
                                remainingBackChars--
                            } else {
                                // Walking backward, a high surrogate met without its low surrogate
                                // after it is unpaired, so the walk fails.
                                if (Character.isHighSurrogate(ch)) {
                                    deleteStart = -1
                                    break
                                }
                                previousWasSurrogate = true
                            }
                        }
                        // walk forward by code points to find the end index
                        remainingBackChars = forward.coerceAtLeast(0)
                        previousWasSurrogate = false
                        val totalLen = editable.length
                        while (true) {
                            if (selectionEnd < 0 || totalLen < selectionEnd || remainingBackChars < 0) {
                                deleteEnd = -1
                                break
                            }
                            if (remainingBackChars == 0) {
                                deleteEnd = selectionEnd
                                break
                            }
                            if (selectionEnd < totalLen) {
                                val ch = editable[selectionEnd]
                                if (previousWasSurrogate) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        deleteEnd = -1
                                        break
                                    }
                                    previousWasSurrogate = false
                                    remainingBackChars--
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingBackChars--
                                } else {
                                    if (Character.isLowSurrogate(ch)) {
                                        deleteEnd = -1
                                        break
                                    }
                                    previousWasSurrogate = true
                                }
                                selectionEnd++
                            } else {
                                // Reaching the end of the text while half a pair is open fails.
                                // Otherwise the end of the text becomes the end of the range.
                                deleteEnd = if (previousWasSurrogate) -1 else selectionEnd
                                break
                            }
                        }
                        // Either walk failing cancels the whole deletion, with no partial edit.
                        if (deleteStart == -1 || deleteEnd == -1) {
                            return false
                        }
                    } else {
                        // In plain mode the counts are UTF-16 chars, clamped to the text. Example:
                        // cursor 2, backward 5, forward 3, length 4 gives the range 0 to 4.
                        deleteStart = (selectionStart - backward).coerceAtLeast(0)
                        deleteEnd = (selectionEnd + forward).coerceAtMost(editable.length)
                    }
                    // Spans that overlap the range are found even if they reach past it, which is
                    // why the range is widened next.
                    val spans = editable.getSpans(deleteStart, deleteEnd, EmojiSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Each span's start and end extend the range. Example: range 3 to 4
                            // with an emoji span covering 2 to 4 becomes 2 to 4.
                            deleteStart = deleteStart.coerceAtMost(spanStart)
                            deleteEnd = deleteEnd.coerceAtLeast(spanEnd)
                        }
                        deleteStart = deleteStart.coerceAtLeast(0)
                        deleteEnd = deleteEnd.coerceAtMost(editable.length)
                        // The delete is wrapped in a batch edit on the input connection.
                        inputConnection.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        inputConnection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }
    }

    /**
     * Returns icon names for a room by comparing the name with localized string resources, so the
     * match depends on the current locale and the first equal string wins. Each call builds a new
     * array. Bath and guest toilet share one list, bedroom, guest and children share another, and
     * balcony and terrace a third.
     */
    fun roomIconsFor(context: Context, room_name: String): Array<String> {
        if ( room_name == context.getString(R.string.room_dressing)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_iron", "ic_shirt", "ic_t_shirt", "ic_vacuum_cleaner", "ic_floor",
                "ic_carpet", "ic_shoes", "ic_door", "ic_mirror", "ic_drawer", "ic_closet", "ic_table", "ic_wardrobe",
                "ic_heating", "ic_table_lamp", "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_storage)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_vacuum_cleaner", "ic_floor", "ic_washing_machine", "ic_washbasin",
                "ic_water_tap", "ic_carpet", "ic_trash_bin", "ic_shoes", "ic_door", "ic_drawer", "ic_heating",
                "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_bath)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_vacuum_cleaner", "ic_floor", "ic_flower", "ic_washing_machine",
                "ic_bathtub", "ic_washbasin", "ic_loo", "ic_sanitary", "ic_shower", "ic_toiletbrush", "ic_water_tap",
                "ic_carpet", "ic_trash_bin", "ic_towel", "ic_pillows", "ic_door", "ic_mirror", "ic_drawer",
                "ic_heating", "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_balcony)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_vacuum_cleaner", "ic_floor", "ic_flower", "ic_door", "ic_bench")
        } else if ( room_name == context.getString(R.string.room_office)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_iron", "ic_shirt", "ic_t_shirt", "ic_vacuum_cleaner", "ic_floor",
                "ic_flower", "ic_carpet", "ic_trash_bin", "ic_door", "ic_bookshelf", "ic_drawer", "ic_closet",
                "ic_pc_desk", "ic_shelves", "ic_table", "ic_chair", "ic_officechair", "ic_tv_table", "ic_soundsystem",
                "ic_tv", "ic_wardrobe", "ic_heating", "ic_table_lamp", "ic_ceiling_light", "ic_ceilingfan",
                "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_dining)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_vacuum_cleaner", "ic_floor", "ic_flower", "ic_carpet",
                "ic_trash_bin", "ic_pillows", "ic_door", "ic_mirror", "ic_bookshelf", "ic_drawer", "ic_closet",
                "ic_shelves", "ic_sofa", "ic_table", "ic_chair", "ic_tv_table", "ic_soundsystem", "ic_tv", "ic_heating",
                "ic_table_lamp", "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_hallway)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_vacuum_cleaner", "ic_floor", "ic_flower", "ic_shoes",
                "ic_dooroutside", "ic_door", "ic_mirror", "ic_drawer", "ic_shelves", "ic_trash_bin", "ic_heating",
                "ic_table_lamp", "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_guest_toilet)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_vacuum_cleaner", "ic_floor", "ic_flower", "ic_washing_machine",
                "ic_bathtub", "ic_washbasin", "ic_loo", "ic_sanitary", "ic_shower", "ic_toiletbrush", "ic_water_tap",
                "ic_carpet", "ic_trash_bin", "ic_towel", "ic_pillows", "ic_door", "ic_mirror", "ic_drawer",
                "ic_heating", "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_guest)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_iron", "ic_shirt", "ic_t_shirt", "ic_vacuum_cleaner", "ic_floor",
                "ic_flower", "ic_carpet", "ic_trash_bin", "ic_towel", "ic_pillows", "ic_bedsheets", "ic_shoes",
                "ic_door", "ic_mirror", "ic_bed", "ic_bookshelf", "ic_drawer", "ic_closet", "ic_table", "ic_chair",
                "ic_tv_table", "ic_soundsystem", "ic_tv", "ic_nightstand", "ic_wardrobe", "ic_heating", "ic_table_lamp",
                "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_garage)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_vacuum_cleaner", "ic_floor", "ic_flower", "ic_door", "ic_bench",
                "ic_car")
        } else if ( room_name == context.getString(R.string.room_garden)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_vacuum_cleaner", "ic_floor", "ic_flower", "ic_door")
        } else if ( room_name == context.getString(R.string.room_children)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_iron", "ic_shirt", "ic_t_shirt", "ic_vacuum_cleaner", "ic_floor",
                "ic_flower", "ic_carpet", "ic_trash_bin", "ic_towel", "ic_pillows", "ic_bedsheets", "ic_shoes",
                "ic_door", "ic_mirror", "ic_bed", "ic_bookshelf", "ic_drawer", "ic_closet", "ic_table", "ic_chair",
                "ic_tv_table", "ic_soundsystem", "ic_tv", "ic_nightstand", "ic_wardrobe", "ic_heating", "ic_table_lamp",
                "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_kitchen)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_vacuum_cleaner", "ic_floor", "ic_flower", "ic_water_tap",
                "ic_carpet", "ic_coffeemachine", "ic_microwave", "ic_toaster", "ic_kitchen", "ic_oven", "ic_freezer",
                "ic_fridge", "ic_dishwasher", "ic_kitchen_trash", "ic_trash_bin", "ic_door", "ic_mirror", "ic_drawer",
                "ic_table", "ic_chair", "ic_tv", "ic_heating", "ic_table_lamp", "ic_ceiling_light", "ic_ceilingfan",
                "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_bedroom)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_iron", "ic_shirt", "ic_t_shirt", "ic_vacuum_cleaner", "ic_floor",
                "ic_flower", "ic_carpet", "ic_trash_bin", "ic_towel", "ic_pillows", "ic_bedsheets", "ic_shoes",
                "ic_door", "ic_mirror", "ic_bed", "ic_bookshelf", "ic_drawer", "ic_closet", "ic_table", "ic_chair",
                "ic_tv_table", "ic_soundsystem", "ic_tv", "ic_nightstand", "ic_wardrobe", "ic_heating", "ic_table_lamp",
                "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_terrace)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_vacuum_cleaner", "ic_floor", "ic_flower", "ic_door", "ic_bench")
        } else if ( room_name == context.getString(R.string.room_wash)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_iron", "ic_shirt", "ic_t_shirt", "ic_vacuum_cleaner", "ic_floor",
                "ic_washing_machine", "ic_washbasin", "ic_water_tap", "ic_carpet", "ic_trash_bin", "ic_shoes",
                "ic_door", "ic_drawer", "ic_heating", "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        } else if ( room_name == context.getString(R.string.room_living)) {
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_iron", "ic_shirt", "ic_t_shirt", "ic_vacuum_cleaner", "ic_floor",
                "ic_flower", "ic_carpet", "ic_trash_bin", "ic_pillows", "ic_door", "ic_mirror", "ic_bookshelf",
                "ic_drawer", "ic_closet", "ic_pc_desk", "ic_shelves", "ic_sofa", "ic_table", "ic_chair",
                "ic_officechair", "ic_tv_table", "ic_soundsystem", "ic_tv", "ic_wardrobe", "ic_heating",
                "ic_table_lamp", "ic_ceiling_light", "ic_ceilingfan", "ic_curtains", "ic_window")
        }
        else{
            return arrayOf("ic_broom", "ic_brush", "ic_brush2", "ic_bucket", "ic_cleaning_liquid", "ic_dust_pan",
                "ic_mop", "ic_window_cleaner", "ic_iron", "ic_shirt", "ic_t_shirt", "ic_vacuum_cleaner", "ic_floor",
                "ic_flower", "ic_washing_machine", "ic_bathtub", "ic_washbasin", "ic_loo", "ic_sanitary", "ic_shower",
                "ic_toiletbrush", "ic_water_tap", "ic_carpet", "ic_dishwasher", "ic_coffeemachine", "ic_microwave",
                "ic_toaster", "ic_kitchen", "ic_oven", "ic_freezer", "ic_fridge", "ic_kitchen_trash", "ic_trash_bin",
                "ic_towel", "ic_pillows", "ic_bedsheets", "ic_shoes", "ic_dooroutside", "ic_door", "ic_bench",
                "ic_mirror", "ic_bed", "ic_bookshelf", "ic_drawer", "ic_closet", "ic_pc_desk", "ic_shelves", "ic_sofa",
                "ic_table", "ic_chair", "ic_officechair", "ic_tv_table", "ic_soundsystem", "ic_tv", "ic_nightstand",
                "ic_wardrobe", "ic_heating", "ic_table_lamp", "ic_ceiling_light", "ic_ceilingfan", "ic_curtains",
                "ic_window", "ic_car")
        }

    }

    /**
     * Sets a view's frame through View's declared setFrame(int, int, int, int), found by
     * reflection.
     */
    fun setFrameReflective(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameMethodFetched) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame", Integer.TYPE,
                    Integer.TYPE, Integer.TYPE, Integer.TYPE
                )
                setFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            // The flag is set even when the lookup failed, so a missing method is looked up only
            // once and later calls do nothing.
            setFrameMethodFetched = true
        }
        setFrameMethod?.let {
            try {
                it.invoke(view, left, top, right, bottom)
            } catch (_: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                // An exception thrown inside setFrame is rethrown unchecked with its original
                // cause. An access failure is ignored silently.
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Writes visibility bits straight into View's mViewFlags field, found by reflection. The field
     * is cached and its flag set like the setFrame lookup.
     */
    fun setViewFlagsReflective(view: View, visibility: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                field.isAccessible = true
                viewFlagsField = field
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        viewFlagsField?.let {
            try {
                val flags = it.getInt(view)
                // Clears the bits of value 12 (bits 2 and 3) and ORs in the given value. Example:
                // flags 0b1101 with visibility 4 gives 0b0001 | 0b0100 = 0b0101.
                it.setInt(view, flags and 12.inv() or visibility)
            } catch (_: IllegalAccessException) {
            }
        }
    }

    /**
     * Registers one shared encoder instance for each pair of transport types, so both classes in a
     * pair serialize through the same encoder.
     */
    fun registerEncoders(cfg: EncoderSetup) {
        val batchEncoder = LogBatchEncoder.INSTANCE
        // The setup must be a JsonEncoderSetup, or this cast throws ClassCastException before
        // anything is registered.
        val registry = cfg as JsonEncoderSetup

        registry.register(LogBatch::class.java, batchEncoder)
        registry.register(LogBatchData::class.java, batchEncoder)

        val uploadEncoder = LogUploadEncoder.INSTANCE
        registry.register(LogUpload::class.java, uploadEncoder)
        registry.register(LogUploadData::class.java, uploadEncoder)

        val clientEncoder = ClientDetailsEncoder.INSTANCE
        registry.register(ClientDetails::class.java, clientEncoder)
        registry.register(ClientDetailsData::class.java, clientEncoder)

        val deviceEncoder = DeviceDetailsEncoder.INSTANCE
        registry.register(DeviceDetails::class.java, deviceEncoder)
        registry.register(DeviceDetailsData::class.java, deviceEncoder)

        val entryEncoder = LogEntryEncoder.INSTANCE
        registry.register(LogEntry::class.java, entryEncoder)
        registry.register(LogEntryData::class.java, entryEncoder)

        val networkEncoder = NetworkDetailsEncoder.INSTANCE
        registry.register(NetworkDetails::class.java, networkEncoder)
        registry.register(NetworkDetailsData::class.java, networkEncoder)
    }

    /**
     * Logs the same fixed message whatever code and data arrive.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps profile-installer result codes to their names for logging. Codes without a name, such
     * as 9, log an empty message.
     */
    override fun onResultReceived(resultCode: Int, throwable: Any?) {
        val message: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors along with the throwable. The throwable is cast to
        // Throwable, so another object type would throw ClassCastException.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, throwable as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    /**
     * Both reads must return the expected types, or the casts throw ClassCastException. The result
     * is the Long held by MeasurementFlag.FLAG, boxed as Any.
     */
    override fun readFlagValue(): Any {
        // read only to keep the flag definitions initialized
        FlagDefinitions.all
        FlagProvider.INSTANCE.get() as MeasurementFlag
        return MeasurementFlag.FLAG.get() as Long
    }

    /**
     * Unwraps a ValueHolder. A null or other value makes the cast throw.
     */
    override fun apply(value: Any?): Any? {
        return (value as ValueHolder).get()
    }

    /**
     * These three callbacks accept their events and do nothing.
     */
    fun onReady() {
    }

    fun onSkipped(previouslyNotified: Boolean) {
    }

    fun onDiscarded(previouslyNotified: Boolean) {
    }

    /**
     * Returns the same array it received, without copying or changing it.
     */
    fun passThroughFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    /**
     * Reads the signature array recorded for an installed package. An unknown package name makes
     * getPackageInfo throw NameNotFoundException, which is passed to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
    }
}
