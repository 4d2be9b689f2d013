/*
 * Bundles many small callbacks into one zero-argument function object. Each constructor stores a
 * kind code and two captured values, and invoke switches on that code, casts the two values to the
 * types its branch expects, and runs the branch. There is one branch per code from 0 to 28, plus a
 * fallback for any other code. The caller must pair each code with values of the right types and
 * in the right order; a mismatch is only found at invoke time, as a ClassCastException. Branches
 * run for their side effect return Unit, and the others return the value they compute.
 */
package app.compose.flow

import accessibility.AccessibilityWatcher
import ai.drasafen.chat.channel.query.SearchMessagesQuery
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.chat.handler.SendMediaMessageHandler
import ai.drasafen.chat.internal.adapter.ChannelAdapter
import ai.drasafen.chat.internal.adapter.`ChannelAdapter$sendMediaMessageInternal$3`
import ai.drasafen.chat.message.Message
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.viewModelScope
import app.localcart.data.api.CartLineRequest
import app.localcart.data.api.DeliveryDto
import app.localcart.data.api.OrderDto
import app.localcart.data.api.ShopDto
import app.localcart.data.api.UserDto
import builders.SchemaBuilders
import cart.CartLine
import channel.ValueSink
import checks.SchemaChecks
import collection.SlotSet
import convert.Conversions
import drawing.DrawingNode
import drawing.OutlineNode
import editing.EditorValue
import encoding.EnumCoder
import encoding.EnumLayout
import encoding.GeneratedLayout
import encoding.SingletonCoder
import entries.Entry
import errors.FormatException
import format.AlternativeNames
import format.FormatConfig
import geometry.Position
import host.EntryHost
import importer.ListImportViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import liststate.ObservableList
import navigation.Navigator
import node.ContentDrawer
import node.NodeLocals
import option.OptionItem
import platform.LayoutHandle
import platform.PlatformLocals
import positioning.PositionSource
import registry.ScopedRegistry
import saving.SaveCheck
import saving.SaveScope
import schema.Schema
import schema.StructureKinds
import schema.ValueKinds
import screen.ScreenHost
import sheet.PopupState
import sheet.SheetController
import sheet.SheetPosition
import snapshot.ReadRecorder
import snapshot.SnapshotValues
import snapshot.ValueHolder
import textfield.HandleKind
import types.TypeToken
import units.PixelOffset
import units.PixelSize

/** Zero-argument callback whose behaviour is selected by [kind], acting on the two captured values. */
class DispatchLambda2(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

  /**
   * The host argument is not stored; only the order and the context reach kind 4.
   */
  constructor(order: OrderDto, host: ScreenHost, context: Context) : this(4, order, context)

  /**
   * The scope goes in first and the sheet in second, the reverse of the parameter order, because
   * kind 19 reads them that way.
   */
  constructor(sheet: SheetController, scope: CoroutineScope) : this(19, scope, sheet)

  constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(0, scope, block)

  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        val scope = first as CoroutineScope
        val block = second as suspend () -> Unit
        // Returns right away; block runs in the launched coroutine, so it may finish after invoke
        // has returned.
        scope.launch(start = CoroutineStart.DEFAULT) { block() }
        Unit
      }
      1 -> {
        val manager = first as SelectionController
        val size = (second as ValueHolder<PixelSize>).value
        val dragPosition = manager.dragPosition()
        // Packed (NaN, NaN): no magnifier position unless a handle is dragged over laid-out text.
        var center = 9205357640488583168L
        if (dragPosition != null) {
          val transformed = manager.transformedText()
          if (transformed != null && transformed.text.length != 0) {
            val handle = manager.draggingHandle.value
            if (handle != null) {
              val offset = when (handle) {
                // The selection packs its start in the high 32 bits and its end in the low 32
                // bits, so the caret and the start handle both follow the start offset.
                HandleKind.Caret, HandleKind.Start -> (manager.currentValue().selection.packedValue shr 32).toInt()
                HandleKind.End -> (manager.currentValue().selection.packedValue and 0xffffffffL).toInt()
              }
              val fieldState = manager.fieldState
              if (fieldState != null) {
                val layout = fieldState.layoutResult()
                if (layout != null) {
                  val original = manager.fieldState?.content?.text
                  if (original != null) {
                    // The offset is mapped into transformed text and clamped to the original text
                    // length, so lineForOffset always gets an index in range.
                    val textOffset = manager.offsetMapping.toTransformed(offset).coerceIn(0, original.text.length)
                    val dragX = Float.fromBits((layout.toTextPosition(dragPosition).packedValue shr 32).toInt())
                    val textLayout = layout.textLayout
                    val paragraphs = textLayout.paragraphs
                    val line = paragraphs.lineForOffset(textOffset)
                    val left = textLayout.lineLeft(line)
                    val right = textLayout.lineRight(line)
                    // lineLeft can be greater than lineRight, so the bounds are ordered with min
                    // and max before clamping.
                    val x = dragX.coerceIn(min(left, right), max(left, right))
                    // Hide the magnifier once the drag leaves the line by more than half its width.
                    if (size == PixelSize(0L) || !(abs(dragX - x) > (size.packedValue shr 32).toInt() / 2)) {
                      val top = paragraphs.lineTop(line)
                      val middle = (paragraphs.lineBottom(line) - top) / 2 + top
                      // Packs the raw float bits of x into the high half and the vertical middle
                      // of the line into the low half.
                      center = (x.toRawBits().toLong() shl 32) or (middle.toRawBits().toLong() and 0xffffffffL)
                    }
                  }
                }
              }
            }
          }
        }
        Position(center)
      }
      2 -> {
        val onSubmit = first as (List<CartLineRequest>) -> Any?
        val lines = second as ObservableList<CartLine>
        // Each cart line becomes one request with the same id, name, unit, quantity and note, and
        // the whole list is passed in a single call.
        onSubmit(lines.map { CartLineRequest(it.itemId, it.name, it.unit, it.quantity, it.note) })
        Unit
      }
      3 -> {
        val context = first as Context
        // The captured digits are appended after the fixed "+91" prefix, and the dialer opens with
        // that number already filled in.
        val uri = Uri.parse("tel:+91" + (second as String))
        context.startActivity(Intent("android.intent.action.DIAL", uri))
        Unit
      }
      4 -> {
        val order = first as OrderDto
        val context = second as Context
        val delivery: DeliveryDto = order.delivery
        val uri = Uri.parse(
          "geo:" + delivery.lat + "," + delivery.lng + "?q=" + delivery.lat +
            "," + delivery.lng + "(" + Uri.encode(order.customer.name) + ")"
        )
        // Any exception from startActivity, such as when no app handles the intent, is caught and
        // dropped, so the tap does nothing.
        runCatching { context.startActivity(Intent("android.intent.action.VIEW", uri)) }
        Unit
      }
      5 -> ChannelAdapter.N0(first as SendMediaMessageHandler, second as NCError)
      6 -> ChannelAdapter.a(first as OperationHandler, second as List<*>)
      7 -> ChannelAdapter.C(first as ErrorHandler, second as NCError)
      8 -> `ChannelAdapter$sendMediaMessageInternal$3`.a(first as SendMediaMessageHandler, second as Message)
      9 -> {
        (first as ValueSink).offer(second)
        Unit
      }
      10 -> {
        (first as EntryHost).remove(second as Entry, false)
        Unit
      }
      11 -> {
        val viewModel = first as ListImportViewModel
        val text = (second as ValueHolder<String>).value
        val state = viewModel.state
        // For example, "  ab " trims to two characters and only sets the error, without starting a
        // parse.
        if (text.trim().length < 3) {
          while (true) {
            val current = state.value
            // The compare-and-set loop retries until the copy is applied to the value it was made
            // from, so an update made at the same time is not lost.
            if (state.compareAndSet(
                current,
                current.copy(error = "Type or paste your list first, one product per line with its price.")
              )
            ) break
          }
        } else {
          while (true) {
            val current = state.value
            // Clears any earlier error and sets parsing before the coroutine starts, so the flag
            // is already set when parseItems runs.
            if (state.compareAndSet(current, current.copy(parsing = true, error = null))) break
          }
          viewModel.viewModelScope.launch { viewModel.parseItems(text) }
        }
        Unit
      }
      12 -> {
        val viewModel = first as ListImportViewModel
        val navigator = second as Navigator
        val onBack = navigator::back
        val state = viewModel.state
        val items = state.value.items
        // First item without a name or without a positive price.
        val invalid = items.firstOrNull { item ->
          item.name.isBlank() || (Conversions.parseInt(item.price) ?: 0) <= 0
        }
        if (invalid != null) {
          while (true) {
            val current = state.value
            var name = invalid.name
            if (name.isBlank()) {
              name = "unnamed item"
            }
            if (state.compareAndSet(
                current,
                current.copy(error = "Every item needs a name and a price. Fix \"" + name + "\" or remove it.")
              )
            ) break
          }
        } else {
          while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(saving = true, error = null))) break
          }
          // saveItems gets the navigator's back action, and the items checked above are the ones
          // passed on.
          viewModel.viewModelScope.launch { viewModel.saveItems(items, onBack) }
        }
        Unit
      }
      13 -> {
        val option = first as OptionItem
        (second as ValueHolder<Any?>).value = option.value
        Unit
      }
      14 -> {
        val shop = first as ShopDto?
        val user = second as UserDto?
        val phone = shop?.phone ?: user?.phone ?: ""
        // The shop's phone comes first, then the user's phone, then an empty string, and the
        // result is wrapped in a new mutable snapshot value.
        SnapshotValues.mutableValueOf(phone)
      }
      15 -> SearchMessagesQuery.a(first as OperationHandler, second as SearchMessagesQuery)
      16 -> {
        val node = first as OutlineNode
        val drawer = second as ContentDrawer
        // Rebuilds the outline from the shape at the current draw size and layout direction,
        // replacing the stored one.
        node.outline = node.shape.outlineFor(drawer.drawContext.size(), drawer.layoutDirection, drawer)
        Unit
      }
      17 -> {
        (first as Ref.ObjectRef<Any?>).element = NodeLocals.currentValueOf(second as DrawingNode, PlatformLocals.Local)
        Unit
      }
      18 -> {
        val token = first as TypeToken
        val classReference = second as kotlin.jvm.internal.e_2
        mapOf(Pair(token, classReference))
      }
      19 -> {
        val sheet = second as SheetController
        val scope = first as CoroutineScope
        // The sheet is only expanded if its state accepts the change, but the branch returns true
        // either way.
        if (sheet.state.confirmValueChange(SheetPosition.PartiallyExpanded)) {
          scope.launch { sheet.partiallyExpand() }
        }
        true
      }
      20 -> {
        val watcher = first as AccessibilityWatcher
        val manager = second as AccessibilityManager
        // The touch and services listeners may be null, so each is removed only when it was set.
        manager.removeAccessibilityStateChangeListener(watcher)
        val touchWatcher = watcher.touchWatcher
        if (touchWatcher != null) {
          manager.removeTouchExplorationStateChangeListener(touchWatcher)
        }
        // The services-state listener API exists only from SDK 33 on.
        if (Build.VERSION.SDK_INT >= 33) {
          val servicesWatcher = watcher.servicesWatcher
          if (servicesWatcher != null) {
            manager.removeAccessibilityServicesStateChangeListener(servicesWatcher)
          }
        }
        Unit
      }
      21 -> {
        val scope = first as CoroutineScope
        val popup = second as PopupState
        scope.launch { popup.show() }
        true
      }
      22 -> {
        val set = first as SlotSet
        val recorder = second as ReadRecorder
        val elements = set.elements
        val metadata = set.metadata
        val lastIndex = metadata.size - 2
        // Each metadata word describes 8 slots; a control byte below 0x80 marks an occupied slot.
        if (lastIndex >= 0) {
          var index = 0
          while (true) {
            var slot = metadata[index]
            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              // The count is 8 for every word before the last. On the last word, index minus
              // lastIndex is 0, its inverse shifted right by 31 gives 1, and so only 7 slots are
              // scanned.
              val count = 8 - ((index - lastIndex).inv() ushr 31)
              for (j in 0 until count) {
                // The low byte of the shifted word is the control byte of slot j, and the matching
                // element is at index times 8 plus j.
                if ((0xffL and slot) < 128L) {
                  recorder.record(elements[(index shl 3) + j])
                }
                slot = slot shr 8
              }
              if (count != 8) {
                // Only the last word has a count below 8, so the scan ends once that word is done.
                return Unit
              }
            }
            if (index == lastIndex) {
              return Unit
            }
            index++
          }
        }
        Unit
      }
      23 -> {
        val coder = first as EnumCoder
        val serialName = second as String
        val values = coder.values
        // Adds one element per enum value, named after the value, in the order the coder's values
        // list gives.
        val layout: GeneratedLayout = EnumLayout(serialName, values.size)
        for (value in values) {
          layout.addElement(value.name, false)
        }
        layout
      }
      24 -> {
        val serialName = first as String
        val coder = second as SingletonCoder
        // Builds an object-kind schema with no child schemas.
        SchemaBuilders.build(serialName, StructureKinds.OBJECT, arrayOf<Schema>(), DispatchLambda1(26, coder))
      }
      25 -> {
        val scope = first as SaveScope
        val check = second as SaveCheck
        // The registry starts with an empty map of saved values.
        ScopedRegistry(scope, emptyMap(), check)
      }
      26 -> {
        // Maps every alternative name to its element index, rejecting duplicates.
        val schema = first as Schema
        val config = second as FormatConfig
        val indices: MutableMap<String, Int> = LinkedHashMap()
        SchemaChecks.verify(schema, config)
        val count = schema.elementCount()
        for (i in 0 until count) {
          // singleOrNull yields null when an element has no AlternativeNames annotation or more
          // than one, and then that element adds no names.
          val alternatives = schema.elementAnnotations(i).filterIsInstance<AlternativeNames>().singleOrNull()
          val names = alternatives?.names
          if (names != null) {
            for (name in names) {
              val role = if (schema.kind() == ValueKinds.ENUM) {
                "enum value"
              } else {
                "property"
              }
              // For example, if elements 0 and 2 both list "id", the check fails at element 2 and
              // the message names both elements.
              if (indices.containsKey(name)) {
                val message = "The suggested name '" + name + "' for " + role + " " + schema.elementName(i) +
                  " is already one of the names for " + role + " " +
                  schema.elementName(indices.getValue(name)) + " in " + schema
                throw FormatException(message)
              }
              indices[name] = i
            }
          }
        }
        // Returns the shared empty map when no element gave any names.
        if (indices.isNotEmpty()) indices else emptyMap()
      }
      27 -> {
        val value = first as EditorValue
        val holder = second as ValueHolder<EditorValue>
        // The holder is only written when the selection or the composition differs, so a value
        // that differs only in its text is not stored.
        if (value.selection != holder.value.selection || value.composition != holder.value.composition) {
          holder.value = value
        }
        Unit
      }
      28 -> {
        (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?)()
        Unit
      }
      else -> {
        // Any code not matched above ends here: the layout handle comes from the captured
        // function, and its position is rounded to pixels.
        val offset = Conversions.roundToPixels(
          (first as PositionSource).positionOf((second as () -> Any?)() as LayoutHandle)
        )
        PixelOffset(offset)
      }
    }
  }
}
