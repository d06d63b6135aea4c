/*
 * Provides the host editor screen, its settings rows and badge layouts as composables, along with
 * accessibility, coroutine, theme-check, geometry and file helpers. The top-level fields are
 * constants and lambda holders that the functions below read. Every composable follows the same
 * steps: it builds a dirty bitmask from per-argument change checks, skips its body when nothing is
 * flagged as changed, and otherwise emits layout nodes before registering a restart block with the
 * same arguments. HostEditorContent checks the draft on each recomposition and collects the
 * invalid tabs, and that set controls the save button and the blocked-save message.
 * ConnectionTabContent keeps the editor state saveable and shows HostEditorLayout in a full-screen
 * dialog. The coroutine helpers switch context, keep thread-context elements paired across a
 * suspension, and start jobs lazily or eagerly.
 */
@file:JvmName("ComposeUtilsKt")

package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import java.io.File
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import sun.misc.Unsafe
import website.sung.mangossh.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import unnamed.NodeDefaults as Defaults
import unnamed.HostEditorController as HostEditorState
import unnamed.ConnectionProtocol as Protocol
import unnamed.TmuxMode as WorkspacePolicy
import unnamed.HostEditorState as HostDraft
import unnamed.SessionRecord as ServerEntry
import unnamed.SnippetEntry as WorkspaceEntry
import unnamed.TrackRef as AccountEntry
import androidx.lifecycle.LifecycleOwner as LifecycleRef
import androidx.savedstate.SavedStateRegistryOwner as SavedStateRef

@JvmField
public var sharedOptionsKey: Method? = null

@JvmField
public var suppressedMethod: Boolean = false

/**
 * HostEditorItemImpl passes this as the reset callback of each interop view node it emits. It is
 * only checked with changedInstance when the caller has not already marked that flag slot.
 */
@JvmField
public val legacyAccelerateSpec: ViewCallbacks = ViewCallbacks(18.toByte())

/**
 * falseValue and trueValue differ only in their byte tag, 0 and 1, and both pass null as the first
 * argument.
 */
@JvmField
public val falseValue: BinaryToken = BinaryToken(null, 0.toByte())

@JvmField
public val trueValue: BinaryToken = BinaryToken(null, 1.toByte())

/**
 * Each ComposableBlock below pairs a fixed integer key with a lambda holder chosen by a byte tag,
 * and all of them pass false as the middle argument. The holders come from NodeUpdaters,
 * PrimaryLambdas, SecondaryLambdas, TertiaryLambdas, AuxiliaryLambdas and FinalLambdas.
 */
@JvmField
public val colorSurfaceKey: ComposableBlock = ComposableBlock(210148896, false, NodeUpdaters(13.toByte()))

@JvmField
public val colorOnSurfaceKey: ComposableBlock = ComposableBlock(-1829955613, false, PrimaryLambdas(8.toByte()))

@JvmField
public val colorPrimaryKey: ComposableBlock = ComposableBlock(-484012350, false, PrimaryLambdas(9.toByte()))

@JvmField
public val colorSecondaryKey: ComposableBlock = ComposableBlock(1652181261, false, PrimaryLambdas(10.toByte()))

@JvmField
public val colorTertiaryKey: ComposableBlock = ComposableBlock(1593044865, false, PrimaryLambdas(11.toByte()))

@JvmField
public val typographyDisplayKey: ComposableBlock = ComposableBlock(-454981948, false, SecondaryLambdas(17.toByte()))

@JvmField
public val typographyHeadlineKey: ComposableBlock = ComposableBlock(-668538527, false, SecondaryLambdas(18.toByte()))

@JvmField
public val typographyTitleKey: ComposableBlock = ComposableBlock(-648263635, false, SecondaryLambdas(19.toByte()))

@JvmField
public val typographyBodyKey: ComposableBlock = ComposableBlock(282294154, false, SecondaryLambdas(20.toByte()))

@JvmField
public val typographyLabelKey: ComposableBlock = ComposableBlock(-2117998199, false, SecondaryLambdas(21.toByte()))

@JvmField
public val shapeSmallKey: ComposableBlock = ComposableBlock(-1082758170, false, SecondaryLambdas(22.toByte()))

@JvmField
public val shapeMediumKey: ComposableBlock = ComposableBlock(575454130, false, SecondaryLambdas(23.toByte()))

@JvmField
public val shapeLargeKey: ComposableBlock = ComposableBlock(-991290673, false, SecondaryLambdas(24.toByte()))

@JvmField
public val elevationLevel1Key: ComposableBlock = ComposableBlock(-1492297202, false, SecondaryLambdas(25.toByte()))

@JvmField
public val elevationLevel2Key: ComposableBlock = ComposableBlock(-1919136725, false, SecondaryLambdas(26.toByte()))

@JvmField
public val elevationLevel3Key: ComposableBlock = ComposableBlock(-689218996, false, SecondaryLambdas(27.toByte()))

@JvmField
public val stateLayerKey: ComposableBlock = ComposableBlock(241338793, false, SecondaryLambdas(28.toByte()))

@JvmField
public val motionFastKey: ComposableBlock = ComposableBlock(-360746902, false, TertiaryLambdas(8.toByte()))

@JvmField
public val motionNormalKey: ComposableBlock = ComposableBlock(-863942008, false, TertiaryLambdas(9.toByte()))

@JvmField
public val motionSlowKey: ComposableBlock = ComposableBlock(-1627463163, false, TertiaryLambdas(10.toByte()))

@JvmField
public val motionEmphasizedKey: ComposableBlock = ComposableBlock(121590031, false, TertiaryLambdas(11.toByte()))

@JvmField
public val densityKey: ComposableBlock = ComposableBlock(1695212378, false, TertiaryLambdas(12.toByte()))

@JvmField
public val spacingKey: ComposableBlock = ComposableBlock(563657807, false, TertiaryLambdas(13.toByte()))

@JvmField
public val surfaceTintKey: ComposableBlock = ComposableBlock(744072421, false, AuxiliaryLambdas(29.toByte()))

@JvmField
public val sizeKeyTwo: ComposableBlock = ComposableBlock(367355292, false, FinalLambdas(0.toByte()))

/**
 * lock is a plain Object whose only role is its identity, so code that synchronizes on it shares
 * one monitor.
 */
@JvmField
public val lock: Any = Any()

@JvmField
public val unitSize: FloatPair = FloatPair(1.0F, 1.0F)

@JvmField
public val containerColor: ColorRole = ColorRole.SurfaceContainerHighest

@JvmField
public val cornerShape: ShapeRole = ShapeRole.CornerMedium

@JvmField
public val surfaceVariantColor: ColorRole = ColorRole.SurfaceVariant

/**
 * This is the same value as the 0.38F literal that LabeledTextRow applies to its muted color when
 * disabled. The two are separate, so changing one does not change the other.
 */
@JvmField
public val disabledAlpha: Float = 0.38F

@JvmField
public val thumbSize: Float = 6.0F

@JvmField
public val fullAlpha: Float = 1.0F

/**
 * The values are in ascending order, and some are above 0xFFFF. Any lookup against this table must
 * therefore compare whole code points, not single UTF-16 chars.
 */
@JvmField
public val blockedCodePoints: IntArray = intArrayOf(
    773, 781, 782, 784, 786, 829, 830, 831, 838, 842, 843, 844, 848, 849, 850, 855, 859, 867, 868,
    869, 870, 871, 872, 873, 874, 875, 876, 877, 878, 879, 1155, 1156, 1157, 1158, 1159, 1426, 1427, 1428,
    1429, 1431, 1432, 1433, 1436, 1437, 1438, 1439, 1440, 1441, 1448, 1449, 1451, 1452, 1455, 1476, 1552,
    1553, 1554, 1555, 1556, 1557, 1558, 1559, 1623, 1624, 1625, 1626, 1627, 1629, 1630, 1750, 1751, 1752,
    1753, 1754, 1755, 1756, 1759, 1760, 1761, 1762, 1764, 1767, 1768, 1771, 1772, 1840, 1842, 1843, 1845,
    1846, 1850, 1853, 1855, 1856, 1857, 1859, 1861, 1863, 1865, 1866, 2027, 2028, 2029, 2030, 2031, 2032,
    2033, 2035, 2070, 2071, 2072, 2073, 2075, 2076, 2077, 2078, 2079, 2080, 2081, 2082, 2083, 2085, 2086,
    2087, 2089, 2090, 2091, 2092, 2093, 2385, 2387, 2388, 3970, 3971, 3974, 3975, 4957, 4958, 4959, 6109,
    6458, 6679, 6773, 6774, 6775, 6776, 6777, 6778, 6779, 6780, 7019, 7021, 7022, 7023, 7024, 7025, 7026,
    7027, 7376, 7377, 7378, 7386, 7387, 7392, 7616, 7617, 7619, 7620, 7621, 7622, 7623, 7624, 7625, 7627,
    7628, 7633, 7634, 7635, 7636, 7637, 7638, 7639, 7640, 7641, 7642, 7643, 7644, 7645, 7646, 7647, 7648,
    7649, 7650, 7651, 7652, 7653, 7654, 7678, 8400, 8401, 8404, 8405, 8406, 8407, 8411, 8412, 8417, 8423,
    8425, 8432, 11503, 11504, 11505, 11744, 11745, 11746, 11747, 11748, 11749, 11750, 11751, 11752, 11753,
    11754, 11755, 11756, 11757, 11758, 11759, 11760, 11761, 11762, 11763, 11764, 11765, 11766, 11767, 11768,
    11769, 11770, 11771, 11772, 11773, 11774, 11775, 42607, 42620, 42621, 42736, 42737, 43232, 43233, 43234,
    43235, 43236, 43237, 43238, 43239, 43240, 43241, 43242, 43243, 43244, 43245, 43246, 43247, 43248, 43249,
    43696, 43698, 43699, 43703, 43704, 43710, 43711, 43713, 65056, 65057, 65058, 65059, 65060, 65061, 65062,
    68111, 68152, 119173, 119174, 119175, 119176, 119177, 119210, 119211, 119212, 119213, 119362, 119363,
    119364
)

@JvmField
public val firstKey: CodeKey = CodeKey(1000)

@JvmField
public val secondKey: CodeKey = run {
    CodeKey(1007)
    CodeKey(1008)
}

@JvmField
public val syncToken: Any = run {
    CodeKey(1002)
    Any()
}

/**
 * Each property key is identified by its string name. Of the three keys here, only
 * accessibilityClassNameKey passes true as the second argument; the other two pass false with a
 * PropertyMergers holder.
 */
@JvmField
public val testTagsKey: PropertyKey = PropertyKey("TestTagsAsResourceId", false, PropertyMergers(1.toByte()))

@JvmField
public val accessibilityClassNameKey: PropertyKey = PropertyKey("AccessibilityClassName", true, MergePolicies(23.toByte()))

@JvmField
public val credentialRequestKey: PropertyKey = PropertyKey("CredentialRequest", false, PropertyMergers(2.toByte()))

/**
 * modifierIfEnabled gives this one handler to every HandlerModifier it builds, so all those
 * modifiers refer to the same instance.
 */
@JvmField
public val noopHandler: DefaultHandler = DefaultHandler()

/**
 * checkCompatibleTheme passes primaryColorAttrs on every call. It passes primaryVariantColorAttrs
 * only when the theme-enforcement flag is set and the isMaterialTheme attribute is missing or
 * false.
 */
@JvmField
public val primaryColorAttrs: IntArray = intArrayOf(R.attr.colorPrimary)

@JvmField
public val primaryVariantColorAttrs: IntArray = intArrayOf(R.attr.colorPrimaryVariant)

/**
 * The lowercase digits are stored by value, so indexing with a nibble gives its character; for
 * example, 11 gives 'b' and 15 gives 'f'.
 */
@JvmField
public val hexDigits: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * The owner is read once and cast only after the null check. A null owner ends in the
 * IllegalStateException built by RuntimeHelpers, and a non-null owner that is not a NodeOwner
 * fails with ClassCastException at the cast.
 */
public fun requireValue(node: UiNode): NodeOwner {
    val owner = node.owner
    if (owner == null) {
        throw RuntimeHelpers.newIllegalState("Required value was null.")
    }
    return owner as NodeOwner
}

/**
 * NaN is rejected through Logger3.failArgument before any rounding. Other values go through
 * Math.round, which rounds halves upward: 2.5F gives 3 and -2.5F gives -2. Infinities clamp to
 * Int.MAX_VALUE or Int.MIN_VALUE.
 */
public fun roundToInt(value: Float): Int {
    if (!java.lang.Float.isNaN(value)) {
        return Math.round(value)
    }
    Logger3.failArgument("Cannot round NaN value.")
    return 0
}

/**
 * Sets the platform CollectionInfo for a node in two ways. An explicit collectionInfo property
 * wins and is copied as is. Otherwise, for a selectable group, the selectable children are counted
 * and laid out as one row or one column. The last argument 0 passed to obtain is the platform's
 * no-selection mode.
 */
public fun setCollectionInfo(wrapper: NodeInfoWrapper, node: TreeNode) {
    val info = wrapper.info
    val config = node.config()
    // When a collectionInfo property is present, the function returns right after copying it, so
    // the selectable-group counting below never overrides an explicit size.
    val collectionSize = config.entries.lookup(PropertyKeys.collectionInfo) as CollectionSize?
    if (collectionSize != null) {
        info.setCollectionInfo(
            AccessibilityNodeInfo.CollectionInfo.obtain(collectionSize.rowCount, collectionSize.columnCount, false, 0)
        )
        return
    }
    // Only children that carry the selected property count as items. A group with no such children
    // leaves the info unset rather than reporting an empty collection.
    val selectableChildren = ArrayList<TreeNode>()
    val groupConfig = node.config()
    val group = groupConfig.entries.lookup(PropertyKeys.selectableGroup)
    if (group != null) {
        val children = TreeNode.childrenOf(4, node)
        val size = children.size
        for (index in 0 until size) {
            val child = children[index] as TreeNode
            val childConfig = child.config()
            if (childConfig.entries.has(PropertyKeys.selected)) {
                selectableChildren.add(child)
            }
        }
    }
    if (!selectableChildren.isEmpty()) {
        // For example, three selectable children side by side give a horizontal list and a 1-row
        // by 3-column collection. The same three stacked vertically give 3 rows by 1 column.
        val horizontal = isHorizontalList(selectableChildren)
        var columnCount = 1
        val rowCount: Int
        if (horizontal) {
            columnCount = selectableChildren.size
            rowCount = 1
        } else {
            rowCount = selectableChildren.size
        }
        info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, 0))
    }
}

/**
 * Fills in CollectionItemInfo for a child of a selectable group that has no collectionItemInfo
 * property of its own. The node's position is the number of selectable siblings placed before it,
 * and it goes into the row or column index depending on the siblings' orientation, matching what
 * setCollectionInfo reports for the parent.
 */
public fun setCollectionItemInfo(wrapper: NodeInfoWrapper, node: TreeNode) {
    val config = node.config()
    val itemInfo = config.entries.lookup(PropertyKeys.collectionItemInfo)
    if (itemInfo == null) {
        val parent = node.parent()
        if (parent != null) {
            val parentConfig = parent.config()
            val group = parentConfig.entries.lookup(PropertyKeys.selectableGroup)
            if (group != null) {
                val parentInfoConfig = parent.config()
                val parentSize = parentInfoConfig.entries.lookup(PropertyKeys.collectionInfo) as CollectionSize?
                if (parentSize == null || parentSize.rowCount >= 0 && parentSize.columnCount >= 0) {
                    val nodeConfig = node.config()
                    if (nodeConfig.entries.has(PropertyKeys.selected)) {
                        val selectableChildren = ArrayList<TreeNode>()
                        val children = TreeNode.childrenOf(4, parent)
                        val size = children.size
                        // itemsBefore counts selectable siblings by place order, not by child-list
                        // position. A sibling placed earlier counts even when it appears later in
                        // the children list.
                        var itemsBefore = 0
                        for (index in 0 until size) {
                            val child = children[index] as TreeNode
                            val childConfig = child.config()
                            if (childConfig.entries.has(PropertyKeys.selected)) {
                                selectableChildren.add(child)
                                // For example, when the node is the third selectable sibling in
                                // place order, two siblings are placed before it, so itemsBefore
                                // is 2. In a vertical list this becomes row 2, column 0.
                                if (child.layoutNode.placeOrder() < node.layoutNode.placeOrder()) {
                                    itemsBefore++
                                }
                            }
                        }
                        if (!selectableChildren.isEmpty()) {
                            val horizontal = isHorizontalList(selectableChildren)
                            // Both spans are 1. The selected flag comes from the node's selected
                            // property, and a missing value is treated as false.
                            val rowIndex = if (horizontal) 0 else itemsBefore
                            val columnIndex = if (horizontal) itemsBefore else 0
                            val selectedConfig = node.config()
                            val selected = selectedConfig.entries.lookup(PropertyKeys.selected)
                            val collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                                rowIndex,
                                1, columnIndex, 1, false, (selected ?: false) as Boolean
                            )
                            wrapper.info.setCollectionItemInfo(collectionItemInfo)
                        }
                    }
                }
            }
        }
        return
    }
    Logger3.failUnexpected()
}

/**
 * Returns the empty modifier unless both the enabled argument and FeatureFlags.enabled are true.
 * When useHandler is set, HandlerModifier(noopHandler) comes first in the chain and
 * ActionModifier(action) follows it; otherwise the action modifier is chained on the empty
 * modifier alone.
 */
public fun modifierIfEnabled(enabled: Boolean, useHandler: Boolean, action: Function0<Any?>): UiModifier {
    val empty: UiModifier = EmptyModifier.instance
    if (enabled && FeatureFlags.enabled) {
        return (if (useHandler) HandlerModifier(noopHandler) else empty).then(ActionModifier(action))
    }
    return empty
}

/**
 * The title is chosen by the tab's ordinal, so the HostEditorTab order has to match these six
 * cases. Any other ordinal goes to BranchErrors.noBranch and returns null. HostEditorContent uses
 * this both for the header title and for naming the first invalid tab.
 */
public fun getTabTitle(tab: HostEditorTab, composer: UiComposer): String? {
    val resId = when (tab.ordinal) {
        0 -> R.string.host_editor_basic
        1 -> R.string.host_editor_connection
        2 -> R.string.host_editor_jumps
        3 -> R.string.host_editor_startup
        4 -> R.string.host_editor_security
        5 -> R.string.host_editor_advanced
        else -> {
            BranchErrors.noBranch()
            return null
        }
    }
    return ResourceHelpers.stringRes(resId, composer)
}

/**
 * Builds the view-to-window matrix by recursing to the topmost View ancestor first. Each level
 * then pre-multiplies its own offsets, so every view's steps apply before those of its parents.
 * scratch is reused as temporary storage at every level, and location is filled only by the
 * topmost view.
 */
public fun mapCoordinatesToRoot(view: View, matrix: FloatArray, scratch: FloatArray, location: IntArray) {
    val parent = view.parent
    if (parent is View) {
        // The parent's transform has to be in the matrix before this view's scroll and position
        // are pre-applied. Otherwise the order of composition would be reversed.
        mapCoordinatesToRoot(parent, matrix, scratch, location)
        ModifierUtils.preTranslate(matrix, -view.scrollX.toFloat(), -view.scrollY.toFloat(), scratch)
        ModifierUtils.preTranslate(matrix, view.left.toFloat(), view.top.toFloat(), scratch)
    } else {
        // The topmost view, whose parent is not a View, contributes its window position instead of
        // left and top. After this call, location holds that position.
        view.getLocationInWindow(location)
        ModifierUtils.preTranslate(matrix, -view.scrollX.toFloat(), -view.scrollY.toFloat(), scratch)
        ModifierUtils.preTranslate(matrix, location[0].toFloat(), location[1].toFloat(), scratch)
    }
    // A view's own transform, such as rotation, scale or translation, is pre-concatenated last, so
    // it applies first to points in this view's space. An identity matrix is skipped to avoid
    // needless work.
    val viewMatrix: Matrix = view.matrix
    if (!viewMatrix.isIdentity) {
        EdPointUtils.setFromMatrix(viewMatrix, scratch)
        ModifierUtils.preConcat(matrix, scratch)
    }
}

public fun truncateSequence(sequence: CharSequence): CharSequence {
    // A sequence of at most 5000 chars is returned as the same object, without truncation.
    if (sequence.length <= 5000) {
        return sequence
    }
    // Avoid cutting a surrogate pair in half.
    if (Character.isHighSurrogate(sequence[4999]) && Character.isLowSurrogate(sequence[5000])) {
        // For example, in a 6000-char text where index 4999 is a high surrogate and index 5000 a
        // low surrogate, the cut moves to 4999. The result is then one char shorter than the usual
        // 5000 and has no lone high surrogate at the end.
        return StringSplitKt.truncate(4999, sequence)
    }
    return StringSplitKt.truncate(5000, sequence)
}

/**
 * Attaches a DiagnosticReport to the error as a suppressed DiagnosticException. It returns true
 * only when a report was unresolved and had entries. If the error already carries a suppressed
 * DiagnosticException, it returns false without calling reportSource, so one report is never
 * attached twice.
 */
public fun attachSuppressed(error: Throwable, reportSource: Function0<Any?>): Boolean {
    val javaVersion = PlatformInfo.javaVersion
    var failure: Throwable? = null
    val suppressed: List<*>
    // When javaVersion is known and below 19, suppressed exceptions are read through the
    // reflective getSuppressed method, or treated as empty when that method is unavailable. In
    // every other case, including an unknown version, Throwable.suppressed is read directly.
    if (javaVersion != null && javaVersion < 19) {
        val getSuppressed = SuppressedAccess.getSuppressedMethod
        if (getSuppressed != null) {
            val result = getSuppressed.invoke(error)
            if (result != null) {
                suppressed = Arrays.asList(*(result as Array<Throwable>))
            } else {
                suppressed = EmptyListHolder.instance
            }
        } else {
            suppressed = EmptyListHolder.instance
        }
    } else {
        val suppressedArray = error.suppressed
        suppressed = Arrays.asList(*suppressedArray)
    }
    val size = suppressed.size
    var attached = false
    for (index in 0 until size) {
        if ((suppressed[index] as Throwable) is DiagnosticException) {
            return false
        }
    }
    // Any throwable raised while building or wrapping the report is not rethrown. It becomes the
    // failure that is added as suppressed, so the original error always keeps travelling.
    try {
        val report = reportSource.invoke() as DiagnosticReport?
        if (report != null) {
            val entries = report.entries
            if (report.resolved) {
                val entryCount = entries.size
                for (index in 0 until entryCount) {
                    entries[index] as DiagnosticEntry
                }
            } else if (!entries.isEmpty()) {
                attached = true
            }
        }
        if (attached) {
            failure = DiagnosticException(report!!)
        }
    } catch (e: Throwable) {
        failure = e
    }
    if (failure != null) {
        CommonHelpers.addSuppressedTo(error, failure)
    }
    return attached
}

/**
 * Runs block under the caller's context merged with the given one, following one of three paths.
 * If the merged context equals the old one, the block starts undispatched in a scoped
 * continuation. If only non-dispatcher elements differ, it starts undispatched with thread-context
 * elements switched for the call. If the dispatcher differs, the block is dispatched and the
 * caller either gets the finished result or COROUTINE_SUSPENDED.
 */
public fun runSuspendingBlock(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? {
    val oldContext = continuation.context
    val newContext: CoroutineContext
    // A simple plus is enough unless the fold predicate reports something in context that needs
    // the slower mergeContexts path.
    if (!(context.fold(false, ContextFolds(19.toByte())) as Boolean)) {
        newContext = oldContext.plus(context)
    } else {
        newContext = ResultUtils.mergeContexts(oldContext, context, false)
    }
    // A cancelled merged context stops the call here, before any of the block runs.
    CoreHelpers.ensureActive(newContext)
    val result: Any?
    if (newContext === oldContext) {
        val scoped = ScopeContinuation(continuation, newContext)
        result = UndispatchedStarter.start(scoped, true, scoped, block)
    } else {
        val key = Defaults.dispatcherKey
        // The dispatcher element is compared by equality, not identity. Two equal dispatcher
        // instances therefore take the undispatched path and stay on the current thread.
        if (!ComposeFns.areEqual(newContext.get(key), oldContext.get(key))) {
            val coroutine = DispatchingContinuation(continuation, newContext)
            try {
                DispatchHelpers.resumeCancellable(
                    ContinuationFactory.intercepted(ContinuationFactory.create(coroutine, coroutine, block)),
                    Unit
                )
            } catch (e: Throwable) {
                ModifierUtils.resumeFailure(coroutine, e)
                throw NullPointerException()
            }
            // 0 = undecided, 1 = suspended, 2 = already resumed.
            do {
                val unsafe: Unsafe = UnsafeAccess.unsafe
                val offset = DispatchingContinuation.decisionOffset
                // The decision is read volatile and then set from 0 to 1 by compare-and-swap. If
                // the block finishes on another thread between the read and the swap, the swap
                // fails and the loop reads the new value again.
                val decision = unsafe.getIntVolatile(coroutine, offset)
                if (decision != 0) {
                    if (decision == 2) {
                        // A decision of 2 means the block already completed, so its state is
                        // unboxed here. A recorded failure is rethrown as its cause, and any other
                        // value is returned directly instead of suspending.
                        val state = StateHelpers.unbox(coroutine.state())
                        if (state is CompletedFailure) {
                            throw state.cause
                        }
                        return state
                    }
                    Logger3.failState("Already suspended")
                    return null
                }
            } while (!unsafe.compareAndSwapInt(coroutine, offset, 0, 1))
            return SuspendMarker.COROUTINE_SUSPENDED
        }
        val undispatched = UndispatchedContinuation(continuation, newContext)
        val undispatchedContext = undispatched.ctx
        // The thread-context elements of the new context are set for the time the block runs
        // synchronously. The finally block restores them even when the block throws.
        val threadState = InternalHelpers.updateThreadContext(undispatchedContext, null)
        result = try {
            UndispatchedStarter.start(undispatched, true, undispatched, block)
        } finally {
            InternalHelpers.restoreThreadContext(undispatchedContext, threadState)
        }
    }
    return result
}

/**
 * Runs block once with thread-context elements installed and keeps them paired across a
 * suspension. Label 0 installs them and calls the block. Label 1 is the resumption, which picks up
 * the saved context and state from the frame. Both paths restore the elements at the end, or at
 * once when an exception escapes.
 */
public fun callSuspending(
    context: CoroutineContext?,
    value: Any?,
    countOrElement: Any?,
    block: Function2<Any?, Any?, Any?>?,
    continuation: Continuation<Any?>
): Any? {
    var reused: SuspendingContinuation4? = null
    // Setting the sign bit of labelBits marks a re-entry into an existing frame. For example, the
    // value Int.MIN_VALUE or 1 has the bit cleared to give 1, and the same frame is resumed. A
    // continuation without the bit gets a new frame at label 0.
    if (continuation is SuspendingContinuation4) {
        val label = continuation.labelBits
        if ((label and Int.MIN_VALUE) != 0) {
            continuation.labelBits = label - Int.MIN_VALUE
            reused = continuation
        }
    }
    val frame = reused ?: SuspendingContinuation4(continuation)
    var outcome = frame.value
    var currentContext = context
    val threadState: Any?
    when (frame.labelBits) {
        0 -> {
            ResultUtils.throwIfFailure(outcome)
            threadState = InternalHelpers.updateThreadContext(currentContext, countOrElement)
            try {
                // The value, context and thread state are saved in the frame before the call. The
                // resumption path then restores exactly the elements that were installed here,
                // even when this call returns after suspending.
                frame.state = value
                frame.owner = currentContext
                frame.result = threadState
                frame.labelBits = 1
                val link = NodeLinkAdapter(frame, currentContext)
                if (block == null) {
                    outcome = ContinuationFactory.invokeWrapped(block, value, link)
                } else {
                    InternalHelpers.checkArity(2, block)
                    outcome = block.invoke(value, link)
                }
            } catch (e: Throwable) {
                InternalHelpers.restoreThreadContext(currentContext, threadState)
                throw e
            }
            // On suspension the elements are left installed and the marker is returned. Label 1
            // restores them once the frame is resumed.
            if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        1 -> {
            threadState = frame.result
            val savedContext = frame.owner
            try {
                ResultUtils.throwIfFailure(outcome)
            } catch (e: Throwable) {
                InternalHelpers.restoreThreadContext(savedContext, threadState)
                throw e
            }
            currentContext = savedContext
        }
        else -> {
            Logger3.failState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
    }
    InternalHelpers.restoreThreadContext(currentContext, threadState)
    return outcome
}

/**
 * Entry point that checks factory, modifier and update for changes and forwards them to
 * HostEditorItemImpl. It passes that function's reset-callback slot as already settled, so the
 * callee does not check legacyAccelerateSpec again.
 */
public fun HostEditorItem(factory: Function1<Any?, Any?>, modifier: UiModifier, update: Function1<Any?, Any?>, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1783766393)
    val dirty = (if (composer.changedInstance(factory)) 4 else 2) or changed or
        (if (composer.changed(modifier)) 32 else 16) or (if (composer.changedInstance(update)) 256 else 128)
    // The mask 0x93 selects bit 0 and the low bit of each of the three 3-bit slots. The value 146
    // means all three slots report unchanged (2, 16, 128) with bit 0 clear. A changed argument
    // sets 4, 32 or 256 instead, which breaks the equality and lets the body run.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        HostEditorItemImpl(
            factory, modifier, update, composer,
            (dirty and 0xe) or 0xc00 or (dirty and 0x70) or ((dirty shl 6) and 0xe000)
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TripleArgRestart(factory, modifier, update, changed, 7.toByte())
    }
}

/**
 * Hosts an Android view as a layout node. A remembered ViewFactoryHolder creates the view and is
 * rebuilt when the context or anything else the view depends on changes. Then each node updater
 * pushes its current value, such as density, layout direction, lifecycle and saved-state owners,
 * the key hash, and the update and reset callbacks, onto the node.
 */
public fun HostEditorItemImpl(factory: Function1<Any?, Any?>, modifier: UiModifier, update: Function1<Any?, Any?>, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-180024211)
    val baseDirty: Int
    if ((changed and 6) == 0) {
        baseDirty = (if (composer.changedInstance(factory)) 4 else 2) or changed
    } else {
        baseDirty = changed
    }
    // 0x180 marks the third flag slot as settled without a check. Each remaining slot is only
    // computed when the caller left it as 0.
    var dirty = (if ((changed and 0x30) == 0) baseDirty or (if (composer.changed(modifier)) 32 else 16) else baseDirty) or 0x180
    val resetFlags = changed and 0xc00
    val resetCallback = legacyAccelerateSpec
    if (resetFlags == 0) {
        dirty = dirty or (if (composer.changedInstance(resetCallback)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(update)) 16384 else 8192)
    }
    // The mask 0x2493 covers bit 0 and the low bit of five slots. 9362 is the state where all five
    // report unchanged, and only then is the body skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        // The caller's modifier is followed by focus-group, pointer, draw and layout interop
        // elements. Those elements follow it in the chain, so the interop handling is added after
        // whatever the caller supplied.
        val materialized = EdPointUtils.materialize(
            composer,
            modifier.then(FocusGroupElement.instance).then(PointerInteropElement.instance)
                .then(DrawInteropElement.instance).then(LayoutInteropElement.instance)
        )
        val density = composer.consume(Locals.density) as DensityInfo
        val layoutDirection = composer.consume(Locals.layoutDirection) as LayoutDir
        val localMap = composer.currentLocalMap()
        val lifecycleOwner = composer.consume(LifecycleLocals.owner) as LifecycleRef
        val savedStateOwner = composer.consume(SavedStateLocals.owner) as SavedStateRef
        composer.startReplaceGroup(1314774735)
        val factoryFlags = dirty and 0xe
        val innerKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val context = composer.consume(AndroidLocals.context) as Context
        val parentContext = ContractBase.currentContext(composer)
        val registry = composer.consume(SaveableLocals.registry) as SaveableRegistry
        val ownerView = composer.consume(AndroidLocals.view) as View
        val contextChanged = composer.changedInstance(context)
        // Factory flag 4 means the caller already reports a change, and flag 2 means it reports no
        // change, so no comparison is made. Only an undecided slot is compared. Worked values: 4
        // gives true, 2 gives 2 xor 6 = 4, which is not above 4, so false, and 0 gives 0 xor 6 =
        // 6, which is above 4, so changed() decides.
        val factoryChanged = ((factoryFlags and 0xe) xor 6) > 4 && composer.changed(factory) || (factoryFlags and 6) == 4
        val invalid = contextChanged or factoryChanged or composer.changedInstance(parentContext) or
            composer.changedInstance(registry) or composer.changedInt(innerKeyHash) or composer.changedInstance(ownerView)
        var remembered = composer.rememberedValue()
        // The view factory is rebuilt when the context, factory, parent composition context,
        // saveable registry, key hash or owner view changes. A new holder creates the view again,
        // so the existing view is replaced rather than updated.
        if (invalid || remembered === ComposerEmpty.value) {
            remembered = ViewFactoryHolder(context, factory, parentContext, registry, innerKeyHash, ownerView)
            composer.updateRememberedValue(remembered)
        }
        val nodeFactory = remembered as Function0<Any?>
        composer.startGroup(125, 1, null, null)
        composer.nodeExpected = true
        // A node is only created while inserting. During recomposition the existing node is
        // reused, and the updaters below push only the current values onto it.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(Defaults.setLocalMap, composer, localMap)
        NodeUpdater.set(NodeUpdaters(3.toByte()), composer, materialized)
        NodeUpdater.set(NodeUpdaters(4.toByte()), composer, density)
        NodeUpdater.set(NodeUpdaters(5.toByte()), composer, lifecycleOwner)
        NodeUpdater.set(NodeUpdaters(6.toByte()), composer, savedStateOwner)
        NodeUpdater.set(NodeUpdaters(0.toByte()), composer, layoutDirection)
        NodeUpdater.set(Defaults.setKeyHash, composer, keyHash)
        NodeUpdater.set(NodeUpdaters(1.toByte()), composer, update)
        NodeUpdater.set(NodeUpdaters(2.toByte()), composer, resetCallback)
        composer.endGroup(true)
        composer.endGroup(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AndroidViewRestart(factory, modifier, update, changed, 1.toByte())
    }
}

/**
 * Draws a badge. With no content it is a small shape of the small badge size. With content it uses
 * the large size and shape plus 4 dp of horizontal padding, and the content is shown in a centered
 * row using the foreground color and the badge text style.
 */
public fun ProgressIndicator(
    modifier: UiModifier,
    background: Long,
    foreground: Long,
    content: ComposableBlock?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1428256508)
    val modifierDefault = defaults and 1
    val baseDirty: Int
    var currentModifier: UiModifier
    if (modifierDefault != 0) {
        // Flag 6 in the modifier slot marks it as settled, because the default modifier is
        // substituted later and there is nothing to compare.
        baseDirty = changed or 6
        currentModifier = modifier
    } else {
        currentModifier = modifier
        baseDirty = (if (composer.changed(modifier)) 4 else 2) or changed
    }
    // 0x90 marks both color slots as unchanged without a check, because the defaults block
    // computes both colors again whenever it runs.
    var dirty = baseDirty or 0x90
    val contentDefault = defaults and 8
    var currentContent: ComposableBlock?
    if (contentDefault != 0) {
        dirty = baseDirty or 0xc90
        currentContent = content
    } else if ((changed and 0xc00) == 0) {
        currentContent = content
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    } else {
        currentContent = content
    }
    var currentBackground = background
    var currentForeground = foreground
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        val empty: UiModifier = EmptyModifier.instance
        // On a restart that carries bit 0, and while defaults are still valid, the values passed
        // in are kept as is. Otherwise the modifier and content defaults are applied, and both
        // colors come from the badge color role and its content color.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                currentModifier = empty
            }
            currentBackground = ColorHelpers.fromRole(InternalHelpers.badgeColor, composer)
            currentForeground = ColorHelpers.contentColorFor(currentBackground, composer)
            if (contentDefault != 0) {
                currentContent = null
            }
        }
        composer.endDefaults()
        val size: Float
        val shape: ShapeRef
        if (currentContent != null) {
            size = InternalHelpers.largeBadgeSize
            composer.startReplaceGroup(-1051012910)
            shape = ShapeHelpers.fromRole(InternalHelpers.largeBadgeShape, composer)
            composer.endGroup(false)
        } else {
            size = InternalHelpers.smallBadgeSize
            composer.startReplaceGroup(-1050955529)
            shape = ShapeHelpers.fromRole(InternalHelpers.smallBadgeShape, composer)
            composer.endGroup(false)
        }
        // The size is applied before the background, so the shape fills exactly the square size by
        // size. The padding is only added when there is content to lay out.
        val badgeModifier = ComposeFns.background(SizeModifiers.sizeOf(currentModifier, size, size), currentBackground, shape)
            .then(if (currentContent != null) ModifierUtils.paddingWithDefaults(empty, 4.0F, 0.0F, 2) else empty)
        val alignment = Defaults.verticalCenter
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.center, alignment, composer, 54)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentLocalMap()
        val materialized = EdPointUtils.materialize(composer, badgeModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(UiNode.factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(Defaults.setMeasurePolicy, composer, rowPolicy)
        NodeUpdater.set(Defaults.setLocalMap, composer, localMap)
        val setKeyHash = Defaults.setKeyHash
        // The key hash is written only when the node is new or the remembered hash differs, which
        // avoids a redundant update on each recomposition.
        if (composer.inserting || !ComposeFns.areEqual(composer.rememberedValue(), keyHash)) {
            RuntimeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(Defaults.setModifier, composer, materialized)
        if (currentContent != null) {
            composer.startReplaceGroup(1345815094)
            TextFields.provideContent(
                currentForeground, TypographyHelpers.styleFor(InternalHelpers.badgeTextStyle, composer),
                ComposeFns.composableLambda(541712501, ContentWrappers(currentContent, 2.toByte()), composer), composer, 384
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1346141834)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = BadgeRestart(currentModifier, currentBackground, currentForeground, currentContent, changed, defaults)
    }
}

/**
 * Lays out an anchor and a badge as two child boxes inside a node measured by a remembered
 * badged-box policy. The children carry the layout ids anchor and badge, with the anchor using the
 * anchor alignment and the badge using the box alignment. Both content lambdas receive the same
 * box scope and the flags 54.
 */
public fun AnchorBadgeRow(badge: ComposableBlock, modifier: UiModifier, anchor: ComposableBlock, composer: UiComposer, changed: Int) {
    val contentFlags: Int = 54
    composer.startRestartGroup(-1693825945)
    val dirty = changed or 0x30
    val currentModifier: UiModifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        var remembered = composer.rememberedValue()
        // The policy is remembered once with no keys, because LayoutPolicies.badgedBox is a fixed
        // value.
        if (remembered === ComposerEmpty.value) {
            remembered = LayoutPolicies.badgedBox
            composer.updateRememberedValue(remembered)
        }
        val policy = remembered as LayoutPolicy
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentLocalMap()
        val empty = EmptyModifier.instance
        val materialized = EdPointUtils.materialize(composer, empty)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = UiNode.factory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = Defaults.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, policy)
        val setLocalMap = Defaults.setLocalMap
        NodeUpdater.set(setLocalMap, composer, localMap)
        val setKeyHash = Defaults.setKeyHash
        if (composer.inserting || !ComposeFns.areEqual(composer.rememberedValue(), keyHash)) {
            RuntimeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = Defaults.setModifier
        NodeUpdater.set(setModifier, composer, materialized)
        val anchorModifier = EdPointUtils.layoutId(empty, "anchor")
        val anchorPolicy = BoxPolicies.boxPolicy(Defaults.anchorAlignment, false)
        val anchorKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val anchorLocalMap = composer.currentLocalMap()
        val anchorMaterialized = EdPointUtils.materialize(composer, anchorModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, anchorPolicy)
        NodeUpdater.set(setLocalMap, composer, anchorLocalMap)
        if (composer.inserting || !ComposeFns.areEqual(composer.rememberedValue(), anchorKeyHash)) {
            RuntimeHelpers.updateKeyHash(anchorKeyHash, composer, anchorKeyHash, setKeyHash)
        }
        NodeUpdater.set(setModifier, composer, anchorMaterialized)
        val boxScope = BoxScopeRef.instance
        // The anchor node is closed before the badge node starts, so the two are siblings under
        // the outer node rather than nested.
        anchor.call(boxScope, composer, contentFlags)
        composer.endGroup(true)
        val badgeModifier = EdPointUtils.layoutId(empty, "badge")
        val badgePolicy = BoxPolicies.boxPolicy(Defaults.boxAlignment, false)
        val badgeKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val badgeLocalMap = composer.currentLocalMap()
        val badgeMaterialized = EdPointUtils.materialize(composer, badgeModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, badgePolicy)
        NodeUpdater.set(setLocalMap, composer, badgeLocalMap)
        if (composer.inserting || !ComposeFns.areEqual(composer.rememberedValue(), badgeKeyHash)) {
            RuntimeHelpers.updateKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
        }
        NodeUpdater.set(setModifier, composer, badgeMaterialized)
        badge.call(boxScope, composer, contentFlags)
        composer.endGroup(true)
        composer.endGroup(true)
        currentModifier = empty
    } else {
        composer.skipToGroupEnd()
        currentModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TripleArgRestart(badge, currentModifier, anchor, changed, 12.toByte())
    }
}

/**
 * Shows the label and hostname text fields, then passes the rest of the form to an adaptive
 * layout. Each field's change handler is a remembered FieldSetters that is rebuilt when onChange
 * or the draft changes. A blank hostname marks that field as an error.
 */
public fun HostEditorFields(draft: HostDraft, onChange: Function1<Any?, Any?>, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1436416566)
    val dirty = changed or (if (composer.changedInstance(draft)) 4 else 2) or (if (composer.changedInstance(onChange)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val label = draft.label
        val fillWidth = SizeModifiers.fillWidth
        val labelModifier = StateHelpers.testTag(fillWidth, "host_editor_label")
        val callbackFlags = dirty and 0x70
        val draftFlags = dirty and 0xe
        // callbackFlags 32 means onChange changed, and draftFlags 4 means the draft changed. An
        // undecided draft slot falls back to changedInstance, so the setter is rebuilt as soon as
        // either input differs.
        val labelInvalid = (if (callbackFlags == 32) 1 else 0) or (if (draftFlags != 4 && !composer.changedInstance(draft)) 0 else 1)
        var onLabelChange = composer.rememberedValue()
        val empty = ComposerEmpty.value
        if (labelInvalid != 0 || onLabelChange === empty) {
            onLabelChange = FieldSetters(0.toByte(), onChange, draft)
            composer.updateRememberedValue(onLabelChange)
        }
        TextFields.textField(
            label, onLabelChange as Function1<Any?, Any?>, labelModifier, false, false, null, StaticContent.labelFieldLabel, null, null,
            false, null, null, null, true, 0, 0, null, null,
            composer, 1573248, 12582912, 8257464
        )
        val hostname = draft.hostname
        val hostnameModifier = StateHelpers.testTag(fillWidth, "host_editor_hostname")
        val hostnameBlank = StringSplitKt.isBlankText(draft.hostname)
        val hostnameInvalid = (if (callbackFlags == 32) 1 else 0) or (if (draftFlags != 4 && !composer.changedInstance(draft)) 0 else 1)
        var onHostnameChange = composer.rememberedValue()
        if (hostnameInvalid != 0 || onHostnameChange === empty) {
            onHostnameChange = FieldSetters(1.toByte(), onChange, draft)
            composer.updateRememberedValue(onHostnameChange)
        }
        TextFields.textField(
            hostname, onHostnameChange as Function1<Any?, Any?>, hostnameModifier, false, false, null, StaticContent.hostnameFieldLabel, null, null,
            hostnameBlank, null, null, null, true, 0, 0, null, null,
            composer, 1573248, 12582912, 8249272
        )
        // A font scale above 1.3 passes largeFont as true. For example, 1.5 selects the large-font
        // arrangement and 1.3 itself does not.
        val largeFont = (composer.consume(Locals.density) as DensityInfo).fontScale() > 1.3F
        Arrangements.adaptiveLayout(
            null, null,
            ComposeFns.composableLambda(-1411438068, LayoutContent(largeFont, draft, onChange, 0.toByte()), composer),
            composer, 3072, 7
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TwoArgLambdas(24.toByte(), changed, draft, onChange)
    }
}

/**
 * Shows the host editor in a full-screen dialog. A ProbeState is remembered on first composition,
 * with a disposable effect tied to it. The editor state is saved with rememberSaveable under the
 * current server's id. The dialog content receives a wide flag that is true when the window
 * container is at least 600 dp wide.
 */
public fun ConnectionTabContent(
    servers: List<*>,
    catalog: HostCatalog,
    current: ServerEntry?,
    keys: List<*>,
    workspaces: List<*>,
    onClose: Function0<Any?>,
    onSave: Function2<Any?, Any?, Any?>,
    template: ServerEntry?,
    accounts: List<*>,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(1669392102)
    val dirty = changed or (if (composer.changed(servers)) 4 else 2) or (if (composer.changed(catalog)) 32 else 16) or
        (if (composer.changed(current)) 256 else 128) or (if (composer.changed(keys)) 2048 else 1024) or
        (if (composer.changed(workspaces)) 16384 else 8192) or (if (composer.changedInstance(onClose)) 131072 else 65536) or
        (if (composer.changedInstance(onSave)) 1048576 else 524288) or
        (if (composer.changed(template)) 8388608 else 4194304) or (if (composer.changed(accounts)) 67108864 else 33554432)
    if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        var remembered = composer.rememberedValue()
        val empty = ComposerEmpty.value
        // The probe is created only when nothing is remembered yet, so it keeps the onClose it was
        // created with even if later compositions pass a different one.
        if (remembered === empty) {
            remembered = ProbeState(onClose)
            composer.updateRememberedValue(remembered)
        }
        val probe = remembered as ProbeState
        var disposer = composer.rememberedValue()
        if (disposer === empty) {
            disposer = ProbeLambdas(probe, 0.toByte())
            composer.updateRememberedValue(disposer)
        }
        EffectHelpers.disposable(probe, disposer as Function1<Any?, Any?>, composer)
        // The bits of current (slot 2, bits 7 to 9) and template (slot 7, bits 22 to 24) are moved
        // down into slots 0 and 1. This lets the same undecided-or-changed test used in
        // HostEditorItemImpl decide whether the state factory must be rebuilt.
        val stateFlags = ((dirty shr 6) and 0xe) or ((dirty shr 18) and 0x70)
        // The saved state is keyed only by the current server's id, or null for a new server.
        // Changing to another server starts a new editor state, while the same id restores the
        // saved one.
        val stateKeys = arrayOf<Any?>(if (current != null) current.id else null)
        val stateInvalid = (if (((stateFlags and 0xe) xor 6) > 4 && composer.changed(current) || (stateFlags and 6) == 4) 1 else 0) or
            (if (((stateFlags and 0x70) xor 0x30) > 32 && composer.changed(template) || (stateFlags and 0x30) == 32) 1 else 0)
        var stateFactory = composer.rememberedValue()
        if (stateInvalid != 0 || stateFactory === empty) {
            stateFactory = FactoryLambdas(current, template, 7.toByte())
            composer.updateRememberedValue(stateFactory)
        }
        val stateInit = stateFactory as Function0<Any?>
        val state = SaveableHelpers.rememberSaveableWith(stateKeys, HostEditorState.saver, stateInit, composer, 0) as HostEditorState
        val wide = DpCompare.compare(
            DpConvert.widthDp((composer.consume(Locals.windowInfo) as WindowInfoImpl).containerSize()), 600.0F
        ) >= 0
        // The close action is rebuilt when the state instance changes or onClose is flagged as
        // changed (131072 in its slot).
        val closeInvalid = composer.changed(state) or ((dirty and 0x70000) == 131072)
        var closeAction = composer.rememberedValue()
        if (closeInvalid || closeAction === empty) {
            closeAction = FactoryLambdas(state, onClose, 5.toByte())
            composer.updateRememberedValue(closeAction)
        }
        StaticContent.fullScreenDialog(
            closeAction as Function0<Any?>, DialogOptions(229, false, false, false),
            ComposeFns.composableLambda(
                -556204227,
                HostEditorLayout(wide, state, servers, catalog, keys, workspaces, onClose, onSave, probe, accounts), composer
            ),
            composer, 432, 0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = HostEditorRestart(servers, catalog, current, keys, workspaces, onClose, onSave, template, accounts, changed)
    }
}

/**
 * Main editor layout. It checks the draft against the known keys, workspaces, accounts and
 * servers, and builds the set of invalid tabs. It then emits a header with a back button and
 * title, the animated content for the current tab, and on the main tab a footer with the probe
 * status, the blocked-save message and the save button, followed by the discard and conflict
 * dialogs when their state asks for them.
 */
public fun HostEditorContent(
    state: HostEditorState,
    servers: List<*>,
    catalog: HostCatalog,
    keys: List<*>,
    workspaces: List<*>,
    onClose: Function0<Any?>,
    onSave: Function1<Any?, Any?>,
    modifier: UiModifier,
    probe: ProbeState?,
    accounts: List<*>,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(1405768466)
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(servers)) 32 else 16) or
        (if (composer.changed(catalog)) 256 else 128) or (if (composer.changed(keys)) 2048 else 1024) or
        (if (composer.changed(workspaces)) 16384 else 8192) or (if (composer.changedInstance(onClose)) 131072 else 65536) or
        (if (composer.changedInstance(onSave)) 1048576 else 524288) or 0xc00000 or
        (if (composer.changed(accounts)) 536870912 else 268435456)
    val currentModifier: UiModifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        val draft = state.draft()
        // The id lists are built only to become sets for the membership tests below. Each entry is
        // cast to its entry type, so a list holding another type fails with ClassCastException.
        val keyIds = ArrayList<Any?>(InternalHelpers.sizeOr(keys, 10))
        val keyIterator = keys.iterator()
        while (keyIterator.hasNext()) {
            keyIds.add((keyIterator.next() as KeyEntry).id)
        }
        val knownKeys = CollectionHelpers.toSet(keyIds)
        val workspaceNames = ArrayList<Any?>(InternalHelpers.sizeOr(workspaces, 10))
        val workspaceIterator = workspaces.iterator()
        while (workspaceIterator.hasNext()) {
            workspaceNames.add((workspaceIterator.next() as WorkspaceEntry).id)
        }
        val knownWorkspaces = CollectionHelpers.toSet(workspaceNames)
        val accountNames = ArrayList<Any?>(InternalHelpers.sizeOr(accounts, 10))
        val accountIterator = accounts.iterator()
        while (accountIterator.hasNext()) {
            accountNames.add((accountIterator.next() as AccountEntry).id)
        }
        val knownAccounts = CollectionHelpers.toSet(accountNames)
        val startup = draft.startup
        val editingId = draft.editingId
        val protocol = draft.protocol
        val jumpHosts = draft.jumpHosts
        val invalidTabs = TabSet()
        val hostnameBlank = StringSplitKt.isBlankText(draft.hostname)
        val mainTab = HostEditorTab.MAIN
        // The main tab is valid only when hostname and username are not blank and the port text
        // parses as an integer within 1 to 65535. For example, "22" passes, while "0", "70000" and
        // "22a" each mark the main tab invalid.
        if (!hostnameBlank && !StringSplitKt.isBlankText(draft.username)) {
            val portRange = PortRange(1, 65535, 1)
            val port = NumberParsing.toIntOrNull(draft.portText)
            if (port == null || !portRange.contains(port)) {
                invalidTabs.add(mainTab)
            }
        } else {
            invalidTabs.add(mainTab)
        }
        val networkType = draft.networkType
        val tailnet = RouteType.TAILNET
        val connectionTab = HostEditorTab.CONNECTION
        // The connection tab is invalid when the route is not TAILNET, the mode is AUTOMATIC and a
        // network reference is set that is not among the account ids. The tab is also invalid when
        // MOSH is selected with settings that isValidMosh rejects.
        if (networkType != tailnet && draft.resolveMode == ConnectMode.AUTOMATIC) {
            val networkRef = draft.networkRef
            if (networkRef != null && !knownAccounts.contains(networkRef)) {
                invalidTabs.add(connectionTab)
            }
        }
        val mosh = Protocol.MOSH
        if (protocol == mosh && !ValidationHelpers.isValidMosh(draft.moshSettings)) {
            invalidTabs.add(connectionTab)
        }
        // An invalid startup marks the tab. A valid startup still marks it when a startup
        // reference is set and either is not a known workspace id or goes with a policy other than
        // DISABLED.
        if (startup.isValid()) {
            val startupRef = draft.startupRef
            if (startupRef != null && (!knownWorkspaces.contains(startupRef) || startup.policy != WorkspacePolicy.DISABLED)) {
                invalidTabs.add(HostEditorTab.STARTUP)
            }
        } else {
            invalidTabs.add(HostEditorTab.STARTUP)
        }
        // Every jump host must be another known SSH server without jumps of its own.
        var jumpsValid = false
        // Before the per-host check, the list must have at most 4 entries and no duplicates, which
        // is found by comparing its size with the size of its distinct set. MOSH allows no jump
        // hosts at all. For example, ["a", "a"] fails on the duplicate, and an empty list passes
        // even with MOSH.
        if (jumpHosts.size <= 4 && CollectionHelpers.toList(CollectionHelpers.toLinkedSet(jumpHosts)).size == jumpHosts.size &&
            (protocol != mosh || jumpHosts.isEmpty())
        ) {
            jumpsValid = true
            if (!jumpHosts.isEmpty()) {
                jumps@ for (jumpHost in jumpHosts as List<String>) {
                    if (!servers.isEmpty()) {
                        for (server in servers as List<ServerEntry>) {
                            if (ComposeFns.areEqual(server.id, jumpHost) && !ComposeFns.areEqual(server.id, editingId) &&
                                (server.protocol == Protocol.SSH && server.jumps.isEmpty())
                            ) {
                                continue@jumps
                            }
                        }
                    }
                    // Reaching this line means no server matched the current jump host, so the
                    // whole list is invalid and the remaining hosts are not checked.
                    jumpsValid = false
                    break
                }
            }
        }
        if (!jumpsValid) {
            invalidTabs.add(HostEditorTab.JUMPS)
        }
        val securityKeys = draft.security.keyIds
        // One unknown key id is enough to mark the security tab, and the scan stops at the first
        // miss. A null or empty key list is never checked.
        if (securityKeys != null && !securityKeys.isEmpty()) {
            val securityIterator = securityKeys.iterator()
            while (securityIterator.hasNext()) {
                if (!knownKeys.contains(securityIterator.next() as String)) {
                    invalidTabs.add(HostEditorTab.SECURITY)
                    break
                }
            }
        }
        if (!draft.advanced.isValid()) {
            invalidTabs.add(HostEditorTab.ADVANCED)
        }
        val finalizedTabs = SetHelpers.finalizeSet(invalidTabs)
        val focusManager = composer.consume(Locals.focusManager) as FocusManagerRef
        var rememberedRequester = composer.rememberedValue()
        val empty = ComposerEmpty.value
        if (rememberedRequester === empty) {
            rememberedRequester = FocusRequesterRef()
            composer.updateRememberedValue(rememberedRequester)
        }
        val focusRequester = rememberedRequester as FocusRequesterRef
        var focusEffect = composer.rememberedValue()
        if (focusEffect === empty) {
            focusEffect = FocusEffect(focusRequester, null, 0.toByte())
            composer.updateRememberedValue(focusEffect)
        }
        // The focus effect is keyed on Unit, so it runs once when this composable enters the
        // composition, not on each recomposition.
        EffectHelpers.launched(focusEffect as Function2<Any?, Any?, Any?>, composer, Unit)
        val transitionHost = CommonHelpers.rememberTransitionHost(composer)
        val onMainTab = state.currentTab() == mainTab
        val onMoshConnection = state.currentTab() == connectionTab && protocol == mosh
        val focusChanged = composer.changedInstance(focusManager)
        val stateFlags = dirty and 0xe
        val closeFlags = dirty and 0x70000
        // The back action is rebuilt when the focus manager, the state (stateFlags 4) or onClose
        // (131072) changes. Without that, an old lambda would act on a replaced state.
        val backInvalid = focusChanged or (stateFlags == 4) or (closeFlags == 131072)
        var backAction = composer.rememberedValue()
        if (backInvalid || backAction === empty) {
            backAction = NavigationLambdas(focusManager, state, onClose, 0.toByte())
            composer.updateRememberedValue(backAction)
        }
        EdPointUtils.backHandler(0, 1, backAction as Function0<Any?>, composer, false)
        val columnModifier = StateHelpers.testTag(
            ValidationHelpers.scrollable(StateHelpers.withRequester(SizeModifiers.fillAll, focusRequester), true, null),
            "host_editor"
        )
        val top = Arrangements.top
        val start = Defaults.horizontalStart
        val columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentLocalMap()
        val materialized = EdPointUtils.materialize(composer, columnModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = UiNode.factory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = Defaults.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocalMap = Defaults.setLocalMap
        NodeUpdater.set(setLocalMap, composer, localMap)
        val setKeyHash = Defaults.setKeyHash
        NodeUpdater.set(setKeyHash, composer, keyHash)
        NodeUpdater.applyKeyHash(composer)
        val setModifier = Defaults.setModifier
        NodeUpdater.set(setModifier, composer, materialized)
        val fillWidth = SizeModifiers.fillWidth
        val headerModifier = ModifierUtils.paddingSides(
            SizeModifiers.heightAtLeast(fillWidth, 56.0F, 0.0F, 2), 0.0F, 0.0F, 16.0F, 0.0F, 11
        )
        val alignment = Defaults.verticalCenter
        val headerPolicy = RowPolicies.rowPolicy(Arrangements.start, alignment, composer, 48)
        val headerKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val headerLocalMap = composer.currentLocalMap()
        val headerMaterialized = EdPointUtils.materialize(composer, headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, headerPolicy)
        NodeUpdater.set(setLocalMap, composer, headerLocalMap)
        RuntimeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, headerMaterialized)
        val headerBackInvalid = composer.changedInstance(focusManager) or (stateFlags == 4) or (closeFlags == 131072)
        var headerBack = composer.rememberedValue()
        if (headerBackInvalid || headerBack === empty) {
            headerBack = NavigationLambdas(focusManager, state, onClose, 1.toByte())
            composer.updateRememberedValue(headerBack)
        }
        val backCallback = headerBack as Function0<Any?>
        val emptyModifier = EmptyModifier.instance
        SetHelpers.iconButton(
            backCallback, StateHelpers.testTag(emptyModifier, "host_editor_back"), false, null, null,
            ComposeFns.composableLambda(687006602, BackIconLambdas(1.toByte(), onMainTab), composer),
            composer, 1572912, 60
        )
        val title: String?
        if (onMainTab) {
            composer.startReplaceGroup(-1485132219)
            title = ResourceHelpers.stringRes(
                if (editingId == null) R.string.ui_new_server else R.string.ui_edit_server, composer
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1485128237)
            title = getTabTitle(state.currentTab(), composer)
            composer.endGroup(false)
        }
        val titleStyle = (composer.consume(TypographyHelpers.local) as AppTypography).headerStyle
        TextComponents.text(
            title, WeightModifier(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
            composer, 0, 0, 131068
        )
        composer.endGroup(true)
        ContractBase.divider(null, 0.0F, 0L, composer, 0, 7)
        val contentModifier = WeightModifier(1.0F, true).then(fillWidth)
        val contentPolicy = BoxPolicies.boxPolicy(Defaults.boxAlignment, false)
        val contentKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val contentLocalMap = composer.currentLocalMap()
        val contentMaterialized = EdPointUtils.materialize(composer, contentModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, contentPolicy)
        NodeUpdater.set(setLocalMap, composer, contentLocalMap)
        RuntimeHelpers.applyKeyHash(contentKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, contentMaterialized)
        // The tab body animates on state.currentTab(). The finished invalid-tab set is handed to
        // the tab content, so each tab's fields can be shown in line with the footer's save check.
        transitionHost.animate(
            state.currentTab(),
            ComposeFns.composableLambda(
                -330928179,
                TabContentLambdas(
                    state, onMoshConnection, onMainTab, draft, servers, catalog, keys, workspaces, accounts,
                    finalizedTabs, focusManager
                ),
                composer
            ),
            composer, 48
        )
        composer.endGroup(true)
        if (onMainTab) {
            composer.startReplaceGroup(-663217424)
            ContractBase.divider(null, 0.0F, 0L, composer, 0, 7)
            val footerModifier = ModifierUtils.padding(fillWidth, 16.0F, 8.0F)
            val footerPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
            val footerKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val footerLocalMap = composer.currentLocalMap()
            val footerMaterialized = EdPointUtils.materialize(composer, footerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, footerPolicy)
            NodeUpdater.set(setLocalMap, composer, footerLocalMap)
            RuntimeHelpers.applyKeyHash(footerKeyHash, composer, setKeyHash, composer)
            NodeUpdater.set(setModifier, composer, footerMaterialized)
            // Without a probe the status stays null and no status text is drawn.
            val status: StatusMessage?
            if (probe != null) {
                status = probe.status.value as StatusMessage?
            } else {
                status = null
            }
            if (status == null) {
                composer.startReplaceGroup(1864806340)
            } else {
                composer.startReplaceGroup(1864806341)
                TextComponents.text(
                    MessageFormatter.format(status, composer), null,
                    (composer.consume(ColorHelpers.schemeLocal) as AppColors).errorColor, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262138
                )
            }
            composer.endGroup(false)
            val errorMap = finalizedTabs.backingMap
            if (!errorMap.isEmpty()) {
                composer.startReplaceGroup(1864926032)
                val allTabs = HostEditorTab.entriesList
                // Tabs are walked in HostEditorTab.entriesList order, so the message names the
                // first invalid tab in that order. For example, with JUMPS and SECURITY invalid,
                // the message uses the jumps tab title.
                val tabIterator = ListCursor(allTabs, 0.toByte())
                var firstInvalid: HostEditorTab
                do {
                    if (!tabIterator.hasNext()) {
                        BranchErrors.noSuchElement("Collection contains no element matching the predicate.")
                        return
                    }
                    firstInvalid = tabIterator.next() as HostEditorTab
                } while (!errorMap.containsKey(firstInvalid))
                val message = ResourceHelpers.formattedStringRes(
                    R.string.host_editor_save_blocked, arrayOf<Any?>(getTabTitle(firstInvalid, composer)), composer
                )
                val messageStyle = (composer.consume(TypographyHelpers.local) as AppTypography).captionStyle
                val errorColor = (composer.consume(ColorHelpers.schemeLocal) as AppColors).errorColor
                TextComponents.text(
                    message, StateHelpers.testTag(emptyModifier, "host_editor_save_error"), errorColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, messageStyle,
                    composer, 48, 0, 131064
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1865288329)
                composer.endGroup(false)
            }
            // Saving needs an empty invalid-tab set and either no probe or a probe that is not
            // busy.
            val canSave = errorMap.isEmpty() && (probe == null || !probe.isBusy())
            val saveModifier = StateHelpers.testTag(SizeModifiers.fillWidth, "host_editor_save")
            // The save action is rebuilt when the focus manager changes, onSave is flagged
            // (1048576) or the state changes.
            val saveInvalid = composer.changedInstance(focusManager) or ((dirty and 0x380000) == 1048576) or (stateFlags == 4)
            var saveAction = composer.rememberedValue()
            if (saveInvalid || saveAction === empty) {
                saveAction = SaveLambdas(focusManager, onSave, state, 13.toByte())
                composer.updateRememberedValue(saveAction)
            }
            ModifierUtils.button(
                saveAction as Function0<Any?>, saveModifier, canSave, null, null, null, null, null,
                ComposeFns.composableLambda(-707943223, SaveButtonLambdas(probe, 0.toByte()), composer), composer,
                805306416, 504
            )
            composer.endGroup(true)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-662192998)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        // The discard dialog appears while discardVisible is true. Its dismiss action depends only
        // on the state, so it is rebuilt only when the state changes.
        if (state.discardVisible.value as Boolean) {
            composer.startReplaceGroup(-1971019699)
            val dismissInvalid = if (stateFlags == 4) 1 else 0
            var dismissAction = composer.rememberedValue()
            if (dismissInvalid != 0 || dismissAction === empty) {
                dismissAction = DismissLambdas(state, 0.toByte())
                composer.updateRememberedValue(dismissAction)
            }
            ModifierUtils.alertDialog(
                dismissAction as Function0<Any?>,
                ComposeFns.composableLambda(-356499803, DialogButtonLambdas(onClose, 3.toByte()), composer), null,
                ComposeFns.composableLambda(1445636067, DialogTextLambdas(state, 2.toByte()), composer),
                StaticContent.discardTitle, StaticContent.discardText, null, 0L, 0L, 0L, 0L, null, composer, 1772592,
                16276
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-971581296)
            composer.endGroup(false)
        }
        // The conflict dialog appears while the state holds a conflicting draft. That draft is
        // passed to the confirm button together with the state.
        val conflict = state.conflictDraft.value as HostDraft?
        if (conflict == null) {
            composer.startReplaceGroup(-971529775)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-971529774)
            val dismissInvalid = if (stateFlags == 4) 1 else 0
            var dismissAction = composer.rememberedValue()
            if (dismissInvalid != 0 || dismissAction === empty) {
                dismissAction = DismissLambdas(state, 1.toByte())
                composer.updateRememberedValue(dismissAction)
            }
            ModifierUtils.alertDialog(
                dismissAction as Function0<Any?>,
                ComposeFns.composableLambda(-714062191, TwoArgLambdas(state, conflict, 23.toByte()), composer), null,
                ComposeFns.composableLambda(-2032194353, DialogTextLambdas(state, 0.toByte()), composer),
                StaticContent.conflictTitle,
                ComposeFns.composableLambda(285574700, DialogTextLambdas(state, 1.toByte()), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276
            )
            composer.endGroup(false)
        }
        currentModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        currentModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = HostEditorContentRestart(
            state, servers, catalog, keys, workspaces, onClose, onSave, currentModifier, probe, accounts, changed
        )
    }
}

/**
 * A clickable settings row with an icon, a title, an optional subtitle and a trailing chevron.
 * When selected, the icon takes the selected content color and the row gets the selected container
 * background. Otherwise the icon is muted and the background is transparent. The whole row, padded
 * 16 by 13 dp, runs onClick.
 */
public fun SettingRow(
    icon: IconRef,
    title: String,
    subtitle: String?,
    onClick: Function0<Any?>,
    modifier: UiModifier,
    selected: Boolean,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-1708302636)
    var dirty = (if (composer.changed(icon)) 4 else 2) or changed or (if (composer.changed(title)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
    }
    val selectedDefault = defaults and 0x20
    val withSelected: Int
    // When the defaults mask has 0x20, the selected slot is marked settled and selected becomes
    // false inside the body, whatever was passed.
    if (selectedDefault != 0) {
        withSelected = dirty or 0x30000
    } else {
        withSelected = dirty or (if (composer.changedBoolean(selected)) 131072 else 65536)
    }
    val finalDirty = withSelected or
        (if ((defaults and 0x40) != 0) 1572864 else if (composer.changedInstance(null)) 1048576 else 524288) or 0xc00000
    var isSelected = selected
    if (composer.shouldExecute(finalDirty and 1, (finalDirty and 0x492493) != 4793490)) {
        if (selectedDefault != 0) {
            isSelected = false
        }
        val iconTint: Long
        if (isSelected) {
            composer.startReplaceGroup(-976044208)
            iconTint = ThemeAccess.colors(composer).selectedContent
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-975976876)
            iconTint = ThemeAccess.colors(composer).mutedColor
            composer.endGroup(false)
        }
        val rowBase = modifier.then(SizeModifiers.fillWidth)
        val rowBackground: Long
        if (isSelected) {
            composer.startReplaceGroup(-1001307930)
            rowBackground = ThemeAccess.colors(composer).selectedContainer
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1001306977)
            composer.endGroup(false)
            rowBackground = ColorValues.transparent
        }
        // The background is applied before clickable and padding. Its shape therefore covers the
        // full row, including the padding area.
        val rowModifier = ModifierUtils.padding(
            DispatchHelpers.clickable(ComposeFns.background(rowBase, rowBackground, Arrangements.rectShape), false, null, null, onClick, 15),
            16.0F, 13.0F
        )
        val alignment = Defaults.verticalCenter
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, alignment, composer, 48)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentLocalMap()
        val materialized = EdPointUtils.materialize(composer, rowModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = UiNode.factory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = Defaults.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = Defaults.setLocalMap
        NodeUpdater.set(setLocalMap, composer, localMap)
        val setKeyHash = Defaults.setKeyHash
        NodeUpdater.set(setKeyHash, composer, keyHash)
        NodeUpdater.applyKeyHash(composer)
        val setModifier = Defaults.setModifier
        NodeUpdater.set(setModifier, composer, materialized)
        val emptyModifier = EmptyModifier.instance
        // (finalDirty and 0xe) gives the icon its own slot bits, and 0x1b0 marks the icon's next
        // two slots as settled.
        IconComponents.icon(icon, null, SizeModifiers.square(emptyModifier, 24.0F), iconTint, composer, (finalDirty and 0xe) or 0x1b0, 0)
        CommonHelpers.spacer(composer, SizeModifiers.widthOf(emptyModifier, 20.0F))
        val weight = WeightModifier(1.0F, true)
        val columnPolicy = ColumnPolicies.columnPolicy(SpacedArrangement(1.0F, Logger3(1.toByte())), Defaults.horizontalStart, composer, 6)
        val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val columnLocalMap = composer.currentLocalMap()
        val columnMaterialized = EdPointUtils.materialize(composer, weight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
        NodeUpdater.set(setLocalMap, composer, columnLocalMap)
        RuntimeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, columnMaterialized)
        // Shifting by 3 moves the title slot (bits 4 to 6) down into the first slot of the text
        // call. The subtitle below uses a shift of 6 for its slot at bits 7 to 9.
        TextComponents.text(
            title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).titleStyle,
            composer, (finalDirty shr 3) and 0xe, 0, 131070
        )
        if (subtitle != null) {
            composer.startReplaceGroup(-1520967252)
            val subtitleStyle = ThemeAccess.typography(composer).captionStyle
            TextComponents.text(
                subtitle, null, ThemeAccess.colors(composer).mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                subtitleStyle, composer, (finalDirty shr 6) and 0xe, 0,
                131066
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1520772696)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        composer.startReplaceGroup(-865622510)
        composer.endGroup(false)
        composer.startReplaceGroup(-865522318)
        composer.endGroup(false)
        CommonHelpers.spacer(composer, SizeModifiers.widthOf(emptyModifier, 8.0F))
        IconComponents.icon(
            CoreHelpers.chevronIcon(), null, SizeModifiers.square(emptyModifier, 20.0F),
            ThemeAccess.colors(composer).outlineColor, composer, 432, 0
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SettingRowRestart(icon, title, subtitle, onClick, modifier, isSelected, changed, defaults)
    }
}

/**
 * A choice dialog. It shows an alert dialog with onDismiss as both the dismiss action and the
 * button callback, the title as its title, and a choice list built from the options, selection,
 * label function, select and info callbacks and the enabled flag. The confirm slot receives
 * ModifierUtils.emptyButton.
 */
public fun SectionCard(
    title: String,
    options: List<*>,
    selected: Any?,
    labelOf: Function3<Any?, Any?, Any?, Any?>,
    onSelect: Function1<Any?, Any?>,
    onDismiss: Function0<Any?>,
    enabled: Boolean,
    onInfo: Function1<Any?, Any?>?,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-1084391605)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 in changed picks changedInstance over changed for the options. Bit 0x200 does
        // the same for selected. This lets the caller request an identity comparison for these two
        // arguments.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(options) else composer.changedInstance(options)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(selected) else composer.changedInstance(selected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(labelOf)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 1048576 else 524288)
    }
    val finalDirty = if ((0xc00000 and changed) == 0) dirty or (if (composer.changedInstance(onInfo)) 8388608 else 4194304) else dirty
    // The mask 0x492493 covers the low bit of eight slots plus bit 0, so the body is skipped only
    // when all eight arguments report unchanged.
    if (composer.shouldExecute(finalDirty and 1, (0x492493 and finalDirty) != 4793490)) {
        ModifierUtils.alertDialog(
            onDismiss, ModifierUtils.emptyButton, null,
            ComposeFns.composableLambda(1578852417, DialogButtonLambdas(onDismiss, 7.toByte()), composer),
            ComposeFns.composableLambda(1330884223, TitleLambdas(title, 8.toByte()), composer),
            ComposeFns.composableLambda(
                -940583522, ChoiceListLambdas(0.toByte(), options, selected, onSelect, onInfo, labelOf, enabled), composer
            ),
            null, 0L, 0L, 0L, 0L, null, composer,
            ((finalDirty shr 15) and 0xe) or 0x1b0c30, 16276
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ChoiceDialogRestart(title, options, selected, labelOf, onSelect, onDismiss, enabled, onInfo, changed)
    }
}

/**
 * A row that shows a title, an optional subtitle and the label of the current choice, and opens a
 * SectionCard dialog when clicked. The open state is saved with rememberSaveable, so an open
 * dialog survives recreation. Disabled rows draw their muted texts at 0.38 alpha and ignore
 * clicks.
 */
public fun LabeledTextRow(
    title: String,
    options: List<*>,
    selected: Any?,
    labelOf: Function3<Any?, Any?, Any?, Any?>,
    onSelect: Function1<Any?, Any?>,
    modifier: UiModifier,
    subtitle: String?,
    enabled: Boolean,
    onInfo: Function1<Any?, Any?>?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(2065266831)
    var dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(options)) 32 else 16) or
        (if (composer.changed(selected)) 256 else 128) or (if (composer.changedInstance(labelOf)) 2048 else 1024) or
        (if (composer.changedInstance(onSelect)) 16384 else 8192)
    val modifierDefault = defaults and 0x20
    var currentModifier: UiModifier
    // Each defaulted parameter (modifier 0x20, subtitle 0x40, enabled 0x80, info 0x100) marks its
    // flag slot as settled. Its default value (empty modifier, null subtitle, true, null) is
    // applied inside the body.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30000
        currentModifier = modifier
    } else if ((changed and 0x30000) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composer.changed(modifier)) 131072 else 65536)
    } else {
        currentModifier = modifier
    }
    val subtitleDefault = defaults and 0x40
    val withSubtitle: Int
    if (subtitleDefault != 0) {
        withSubtitle = dirty or 0x180000
    } else {
        withSubtitle = dirty or (if (composer.changed(subtitle)) 1048576 else 524288)
    }
    val enabledDefault = defaults and 0x80
    var finalDirty: Int
    if (enabledDefault != 0) {
        finalDirty = withSubtitle or 0xc00000
    } else {
        finalDirty = withSubtitle or (if (composer.changedBoolean(enabled)) 8388608 else 4194304)
    }
    val infoDefault = defaults and 0x100
    var currentInfo: Function1<Any?, Any?>?
    if (infoDefault != 0) {
        finalDirty = finalDirty or 0x6000000
        currentInfo = onInfo
    } else {
        currentInfo = onInfo
        if ((changed and 0x6000000) == 0) {
            finalDirty = finalDirty or (if (composer.changedInstance(onInfo)) 67108864 else 33554432)
        }
    }
    val currentSubtitle: String?
    var isEnabled = enabled
    if (composer.shouldExecute(finalDirty and 1, (finalDirty and 0x2492493) != 38347922)) {
        val emptyModifier: UiModifier = EmptyModifier.instance
        if (modifierDefault != 0) {
            currentModifier = emptyModifier
        }
        if (subtitleDefault != 0) {
            currentSubtitle = null
        } else {
            currentSubtitle = subtitle
        }
        if (enabledDefault != 0) {
            isEnabled = true
        }
        if (infoDefault != 0) {
            currentInfo = null
        }
        val noKeys = arrayOfNulls<Any>(0)
        var stateFactory = composer.rememberedValue()
        val empty = ComposerEmpty.value
        if (stateFactory === empty) {
            stateFactory = StateFactories(17.toByte())
            composer.updateRememberedValue(stateFactory)
        }
        // With no keys, the expanded flag is restored only from saved state or the remembered
        // factory, never reset by argument changes.
        val expanded = SaveableHelpers.rememberSaveable(noKeys, stateFactory as Function0<Any?>, composer, 48) as MutableStateRef
        val contentColor: Long
        if (isEnabled) {
            composer.startReplaceGroup(958050681)
            contentColor = ThemeAccess.colors(composer).mutedColor
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(958114789)
            contentColor = ColorValues.withAlpha(0.38F, ThemeAccess.colors(composer).mutedColor)
            composer.endGroup(false)
        }
        val rowBase = currentModifier.then(SizeModifiers.fillWidth)
        val expandedChanged = composer.changed(expanded)
        var openAction = composer.rememberedValue()
        if (expandedChanged || openAction === empty) {
            openAction = ToggleLambdas(expanded, 21.toByte())
            composer.updateRememberedValue(openAction)
        }
        val rowModifier = ModifierUtils.padding(
            DispatchHelpers.clickable(rowBase, isEnabled, null, null, openAction as Function0<Any?>, 14), 16.0F, 12.0F
        )
        val alignment = Defaults.verticalCenter
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, alignment, composer, 48)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentLocalMap()
        val materialized = EdPointUtils.materialize(composer, rowModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = UiNode.factory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = Defaults.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = Defaults.setLocalMap
        NodeUpdater.set(setLocalMap, composer, localMap)
        val setKeyHash = Defaults.setKeyHash
        NodeUpdater.set(setKeyHash, composer, keyHash)
        NodeUpdater.applyKeyHash(composer)
        val setModifier = Defaults.setModifier
        NodeUpdater.set(setModifier, composer, materialized)
        val weight = WeightModifier(1.0F, true)
        val columnPolicy = ColumnPolicies.columnPolicy(SpacedArrangement(2.0F, Logger3(1.toByte())), Defaults.horizontalStart, composer, 6)
        val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val columnLocalMap = composer.currentLocalMap()
        val columnMaterialized = EdPointUtils.materialize(composer, weight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
        NodeUpdater.set(setLocalMap, composer, columnLocalMap)
        RuntimeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, columnMaterialized)
        val labelStyle = ThemeAccess.typography(composer).labelStyle
        val titleColor: Long
        if (isEnabled) {
            composer.startReplaceGroup(-799244258)
            titleColor = ThemeAccess.colors(composer).textColor
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-799243775)
            composer.endGroup(false)
            titleColor = contentColor
        }
        TextComponents.text(
            title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, finalDirty and 0xe, 0, 131066
        )
        if (currentSubtitle != null) {
            composer.startReplaceGroup(993334359)
            TextComponents.text(
                currentSubtitle, null, contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                ThemeAccess.typography(composer).captionStyle, composer, (finalDirty shr 18) and 0xe, 0,
                131066
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(993430893)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        CommonHelpers.spacer(composer, SizeModifiers.widthOf(emptyModifier, 8.0F))
        // Shifting by 6 moves the selected and labelOf slots (bits 7 to 12) down into the first
        // two slots of the label call. Mask 0x7e keeps exactly those two slots.
        TextComponents.text(
            labelOf.invoke(selected, composer, (finalDirty shr 6) and 0x7e) as String, null, contentColor, 0L, null, null,
            0L, null, 0L, 0, false, 0, 0,
            ThemeAccess.typography(composer).valueStyle, composer, 0, 0, 131066
        )
        composer.endGroup(true)
        if (expanded.value as Boolean) {
            composer.startReplaceGroup(959125792)
            // The select action is rebuilt when onSelect is flagged as changed (16384 in its slot)
            // or the expanded state changes, so the dialog never calls an outdated onSelect.
            val selectInvalid = ((0xe000 and finalDirty) == 16384) or composer.changed(expanded)
            var selectAction = composer.rememberedValue()
            if (selectInvalid || selectAction === empty) {
                selectAction = SelectLambdas(onSelect, expanded, 3.toByte())
                composer.updateRememberedValue(selectAction)
            }
            val onChoose = selectAction as Function1<Any?, Any?>
            val closeChanged = composer.changed(expanded)
            var closeAction = composer.rememberedValue()
            if (closeChanged || closeAction === empty) {
                closeAction = ToggleLambdas(expanded, 22.toByte())
                composer.updateRememberedValue(closeAction)
            }
            val onClose = closeAction as Function0<Any?>
            val shifted = finalDirty shr 3
            SectionCard(
                title, options, selected, labelOf, onChoose, onClose, isEnabled, currentInfo, composer,
                (finalDirty and 0x1ffe) or (0x380000 and shifted) or (shifted and 0x1c00000)
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(959513075)
            composer.endGroup(false)
        }
    } else {
        composer.skipToGroupEnd()
        currentSubtitle = subtitle
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ChoiceRowRestart(
            title, options, selected, labelOf, onSelect, currentModifier, currentSubtitle, isEnabled, currentInfo, changed, defaults
        )
    }
}

/**
 * A row with a title, an optional muted subtitle and a trailing toggle. The toggle receives
 * checked, onCheckedChange and the enabled flag directly, and the row itself is not clickable.
 */
public fun SubtitleText(
    title: String,
    checked: Boolean,
    onCheckedChange: Function1<Any?, Any?>,
    modifier: UiModifier,
    subtitle: String?,
    enabled: Boolean,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(981081469)
    var dirty = (if (composer.changed(title)) 4 else 2) or changed or (if (composer.changedBoolean(checked)) 32 else 16) or
        (if (composer.changedInstance(onCheckedChange)) 256 else 128)
    val modifierDefault = defaults and 8
    var currentModifier: UiModifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
        currentModifier = modifier
    } else if ((changed and 0xc00) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    } else {
        currentModifier = modifier
    }
    val subtitleDefault = defaults and 0x10
    val withSubtitle: Int
    var currentSubtitle: String?
    if (subtitleDefault != 0) {
        withSubtitle = dirty or 0x6000
        currentSubtitle = subtitle
    } else {
        currentSubtitle = subtitle
        withSubtitle = dirty or (if (composer.changed(subtitle)) 16384 else 8192)
    }
    val enabledDefault = defaults and 0x20
    val finalDirty: Int
    if (enabledDefault != 0) {
        finalDirty = withSubtitle or 0x30000
    } else {
        finalDirty = withSubtitle or (if (composer.changedBoolean(enabled)) 131072 else 65536)
    }
    var isEnabled = enabled
    if (composer.shouldExecute(finalDirty and 1, (finalDirty and 0x12493) != 74898)) {
        val emptyModifier: UiModifier = EmptyModifier.instance
        if (modifierDefault != 0) {
            currentModifier = emptyModifier
        }
        if (subtitleDefault != 0) {
            currentSubtitle = null
        }
        // A defaulted enabled flag (mask 0x20) becomes true. An explicit false keeps the toggle
        // disabled.
        isEnabled = if (enabledDefault != 0) true else isEnabled
        val rowModifier = ModifierUtils.padding(currentModifier.then(SizeModifiers.fillWidth), 16.0F, 12.0F)
        val alignment = Defaults.verticalCenter
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, alignment, composer, 48)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentLocalMap()
        val materialized = EdPointUtils.materialize(composer, rowModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = UiNode.factory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = Defaults.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = Defaults.setLocalMap
        NodeUpdater.set(setLocalMap, composer, localMap)
        val setKeyHash = Defaults.setKeyHash
        NodeUpdater.set(setKeyHash, composer, keyHash)
        NodeUpdater.applyKeyHash(composer)
        val setModifier = Defaults.setModifier
        NodeUpdater.set(setModifier, composer, materialized)
        val weight = WeightModifier(1.0F, true)
        val columnPolicy = ColumnPolicies.columnPolicy(SpacedArrangement(2.0F, Logger3(1.toByte())), Defaults.horizontalStart, composer, 6)
        val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val columnLocalMap = composer.currentLocalMap()
        val columnMaterialized = EdPointUtils.materialize(composer, weight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
        NodeUpdater.set(setLocalMap, composer, columnLocalMap)
        RuntimeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, columnMaterialized)
        val typographyLocal = TypographyHelpers.local
        TextComponents.text(
            title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.consume(typographyLocal) as AppTypography).labelStyle, composer, finalDirty and 0xe, 0, 131070
        )
        if (currentSubtitle != null) {
            composer.startReplaceGroup(370529359)
            val subtitleStyle = (composer.consume(typographyLocal) as AppTypography).captionStyle
            TextComponents.text(
                currentSubtitle, null, (composer.consume(ColorHelpers.schemeLocal) as AppColors).mutedColor, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, subtitleStyle, composer,
                (finalDirty shr 12) and 0xe, 0, 131066
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(370723915)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        CommonHelpers.spacer(composer, SizeModifiers.widthOf(emptyModifier, 8.0F))
        // Shifting by 3 moves each argument's flag slot down by one slot width. Mask 0xe07e keeps
        // the bits of the checked, callback and enabled slots for the toggle call.
        SwitchComponents.toggle(checked, onCheckedChange, null, isEnabled, null, composer, (finalDirty shr 3) and 0xe07e, 108)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SwitchRowRestart(title, checked, onCheckedChange, currentModifier, currentSubtitle, isEnabled, changed, defaults)
    }
}

/**
 * Starts an async job on the scope's context combined with the given element. Mask bit 1 replaces
 * the context with the empty context, and mask bit 2 selects DEFAULT start, while LAZY is used
 * when bit 2 is clear. For example, mask 3 gives an eager AsyncJob on the scope's context alone,
 * and mask 0 gives a LazyAsyncJob that waits for an explicit start.
 */
public fun asyncLazy(scope: CoroutineScope, context: ContextElementRef?, block: Function2<Any?, Any?, Any?>, mask: Int): AsyncJob {
    var effectiveContext: CoroutineContext? = context
    if ((mask and 1) != 0) {
        effectiveContext = EmptyContext.instance
    }
    val startDefault = mask and 2
    val lazy = StartMode.LAZY
    val start: CoroutineStart
    if (startDefault != 0) {
        start = StartMode.DEFAULT
    } else {
        start = lazy
    }
    val combined = ResultUtils.newContext(scope, effectiveContext)
    val job: AsyncJob
    // A lazy job keeps the block so that it can run once started. An eager job is created active
    // and gets the block through start.
    if (start == lazy) {
        job = LazyAsyncJob(combined, block)
    } else {
        job = AsyncJob(combined, true)
    }
    job.start(start, job, block as suspend AsyncJob.() -> Any?)
    return job
}

// Sums the distances between neighbouring nodes; true when they spread further horizontally than vertically.
public fun isHorizontalList(list: ArrayList<*>): Boolean {
    // Fewer than two nodes have no spread to compare and count as horizontal.
    if (list.size >= 2) {
        val deltas: List<*>
        if (list.size <= 1) {
            deltas = EmptyListHolder.instance
        } else {
            val collected = ArrayList<Any?>()
            var previous = list[0]
            val last = list.size - 1
            var index = 0
            while (index < last) {
                index++
                val next = list[index]
                val current = next as TreeNode
                val prior = previous as TreeNode
                // Each packed offset holds x as float bits in the high 32 bits and y in the low 32
                // bits. The absolute differences are packed back the same way, so the deltas can
                // be summed as packed values.
                val dx = Math.abs(
                    java.lang.Float.intBitsToFloat((prior.geometry().packedOffset() shr 32).toInt()) -
                        java.lang.Float.intBitsToFloat((current.geometry().packedOffset() shr 32).toInt())
                )
                val dy = Math.abs(
                    java.lang.Float.intBitsToFloat((prior.geometry().packedOffset() and 0xffffffffL).toInt()) -
                        java.lang.Float.intBitsToFloat((current.geometry().packedOffset() and 0xffffffffL).toInt())
                )
                val packed = (java.lang.Float.floatToRawIntBits(dx).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(dy).toLong() and 0xffffffffL)
                collected.add(PackedOffset(packed))
                previous = next
            }
            deltas = collected
        }
        val total: Long
        // For example, nodes at (0,0), (100,10) and (200,20) give deltas (100,10) and (100,10),
        // which add to (200,20). Since 20 is less than 200, the list is horizontal.
        if (deltas.size == 1) {
            total = (CollectionHelpers.first(deltas) as PackedOffset).packed
        } else {
            if (deltas.isEmpty()) {
                CollectionErrors.unsupported("Empty collection can't be reduced.")
            }
            var accumulated = CollectionHelpers.first(deltas)
            val last = deltas.size - 1
            if (1 <= last) {
                var index = 1
                while (true) {
                    val value = (deltas[index] as PackedOffset).packed
                    val sum = PackedOffset.plus((accumulated as PackedOffset).packed, value)
                    accumulated = PackedOffset(sum)
                    if (index == last) {
                        break
                    }
                    index++
                }
            }
            total = (accumulated as PackedOffset).packed
        }
        val horizontalSpread = java.lang.Float.intBitsToFloat((total shr 32).toInt())
        // Equal spreads return false, so a tie counts as vertical. For example, nodes at (0,0) and
        // (0,50) give a total of (0,50), and 50 is not less than 0.
        if (!(java.lang.Float.intBitsToFloat((total and 0xffffffffL).toInt()) < horizontalSpread)) {
            return false
        }
    }
    return true
}

/**
 * Checks the bounds before the order. For example, size 10 with start 2 and end 11 throws
 * IndexOutOfBoundsException, while start 5 with end 3 throws IllegalArgumentException. A start
 * equal to the end is accepted as an empty range.
 */
public fun checkRangeIndexes(size: Long, startIndex: Long, endIndex: Long) {
    if (startIndex < 0L || endIndex > size) {
        throw IndexOutOfBoundsException(
            "startIndex (" + startIndex + ") and endIndex (" + endIndex +
                ") are not within the range [0..size(" + size + "))"
        )
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("startIndex (" + startIndex + ") > endIndex (" + endIndex + ")")
    }
}

public fun checkCompatibleTheme(context: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    val array: TypedArray = context.obtainStyledAttributes(set, StyleableIds.themeEnforcement, defStyleAttr, defStyleRes)
    // The enforcement array is recycled right after reading its flag, before the theme is queried,
    // so it is not held across those lookups.
    val enforceMaterialTheme = array.getBoolean(1, false)
    array.recycle()
    if (enforceMaterialTheme) {
        val value = TypedValue()
        // The Material check runs when isMaterialTheme cannot be resolved, or when it resolves to
        // a boolean (TypedValue.TYPE_INT_BOOLEAN, type 18) holding false. A true value skips the
        // check for the primary variant color attribute.
        if (!context.theme.resolveAttribute(R.attr.isMaterialTheme, value, true) ||
            value.type == 18 && value.data == 0
        ) {
            checkTheme(context, primaryVariantColorAttrs, "Theme.MaterialComponents")
        }
    }
    // The primary color attribute is required on every call, whether or not enforcement is set.
    checkTheme(context, primaryColorAttrs, "Theme.AppCompat")
}

/**
 * When index 2 of the enforcement attributes is set, a text appearance must be present. With
 * resIds given, every listed index in attrs must resolve to a resource. Without them, index 0 of
 * the enforcement attributes must hold one. A missing one ends in Logger3.failArgument with the
 * theme message.
 */
public fun checkTextAppearance(
    context: Context,
    set: AttributeSet?,
    attrs: IntArray,
    defStyleAttr: Int,
    defStyleRes: Int,
    vararg resIds: Int
) {
    val array: TypedArray = context.obtainStyledAttributes(set, StyleableIds.themeEnforcement, defStyleAttr, defStyleRes)
    var valid = false
    if (!array.getBoolean(2, false)) {
        array.recycle()
        return
    }
    if (resIds.size != 0) {
        val custom: TypedArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
        var allSet = true
        for (resId in resIds) {
            // The first missing resource id stops the scan. The custom array is recycled on that
            // path and again on the success path, so each path recycles it once.
            if (custom.getResourceId(resId, -1) == -1) {
                custom.recycle()
                allSet = false
                break
            }
        }
        if (allSet) {
            custom.recycle()
            valid = true
        }
    } else if (array.getResourceId(0, -1) != -1) {
        valid = true
    }
    array.recycle()
    if (valid) {
        return
    }
    Logger3.failArgument("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).")
}

/**
 * Every attribute in attrs must have a value in the context's theme. At the first missing one, the
 * array is recycled and the failure message naming themeName is raised.
 */
public fun checkTheme(context: Context, attrs: IntArray, themeName: String) {
    val array: TypedArray = context.obtainStyledAttributes(attrs)
    for (index in attrs.indices) {
        if (!array.hasValue(index)) {
            array.recycle()
            Logger3.failArgument(
                RuntimeHelpers.concat("The style on this component requires your app theme to be ", themeName, " (or a descendant).")
            )
            return
        }
    }
    array.recycle()
}

/**
 * Both sizes are packed as width float bits in the high 32 bits and height in the low 32 bits. The
 * smaller of the two ratios is returned; for example, source 200×100 and target 100×100 give
 * min(0.5, 1.0) = 0.5. A zero source dimension gives an infinite or NaN ratio rather than an
 * exception.
 */
public fun minScaleRatio(source: Long, target: Long): Float {
    return Math.min(
        java.lang.Float.intBitsToFloat((target shr 32).toInt()) / java.lang.Float.intBitsToFloat((source shr 32).toInt()),
        java.lang.Float.intBitsToFloat((target and 0xffffffffL).toInt()) / java.lang.Float.intBitsToFloat((source and 0xffffffffL).toInt())
    )
}

// Deletes the files below a directory; the directories themselves are kept.
public fun deleteRecursive(file: File): Boolean {
    if (file.isDirectory) {
        val files = file.listFiles()
        if (files == null) {
            // A directory whose listing fails, for example because of an I/O error, reports false
            // without touching anything.
            return false
        }
        var allDeleted = true
        for (child in files) {
            // The recursive call comes first in the condition, so every child is still processed
            // after an earlier failure. The result is true only when every child reported success.
            if (deleteRecursive(child) && allDeleted) {
                allDeleted = true
            } else {
                allDeleted = false
            }
        }
        return allDeleted
    }
    // A file that is already gone counts as deleted, so a race with another deleter still reports
    // success.
    return file.delete() || !file.exists()
}

/**
 * Bit 1 means the weight is bold or heavier, and bit 2 means style equals 1. For example, bold
 * with style 1 gives 3, a normal weight with style 1 gives 2, and a normal weight with style 0
 * gives 0.
 */
public fun synthesisFlags(weight: FontWeightRef, style: Int): Int {
    val synthesizeWeight = weight.compareWith(FontWeightRef.bold) >= 0
    val synthesizeStyle = style == 1
    if (synthesizeStyle && synthesizeWeight) {
        return 3
    }
    if (synthesizeWeight) {
        return 1
    }
    if (synthesizeStyle) {
        return 2
    }
    return 0
}

/**
 * The label is chosen by ordinal, so the TmuxMode order must match these four cases. Ordinal 0
 * uses the disabled policy string, and any other ordinal goes to BranchErrors.noBranch and returns
 * null.
 */
public fun workspacePolicyLabel(policy: WorkspacePolicy, composer: UiComposer): String? {
    val resId = when (policy.ordinal) {
        0 -> R.string.host_policy_disabled
        1 -> R.string.workspace_create
        2 -> R.string.workspace_attach
        3 -> R.string.workspace_create_or_attach
        else -> {
            BranchErrors.noBranch()
            return null
        }
    }
    return ResourceHelpers.stringRes(resId, composer)
}

/** A value that is not one of the offered options is marked as custom after its label. */
public fun conditionalSuffix(label: String, custom: Boolean, composer: r51): String {
    if (!custom) {
        return label
    }
    // The label is passed as the single format argument of the settings_custom_value string
    // resource.
    return HostStateKt.V(R.string.settings_custom_value, arrayOf<Any?>(label), composer)
}

public fun routeLabel(route: RouteType, composer: UiComposer): String? {
    // Labels are chosen by ordinal, so reordering RouteType changes the labels.
    val resId = when (route.ordinal) {
        0 -> R.string.host_editor_route_direct
        1 -> R.string.host_editor_route_tailnet
        2 -> R.string.host_editor_route_tsnet
        else -> {
            BranchErrors.noBranch()
            return null
        }
    }
    return ResourceHelpers.stringRes(resId, composer)
}

public fun connectModeLabel(mode: ConnectMode, composer: UiComposer): String? {
    // Labels are chosen by ordinal, so reordering ConnectMode changes the labels.
    val resId = when (mode.ordinal) {
        // Only ordinal 0 has a label here. Any other ConnectMode value goes to
        // BranchErrors.noBranch and returns null.
        0 -> R.string.host_editor_auth_mode_automatic
        else -> {
            BranchErrors.noBranch()
            return null
        }
    }
    return ResourceHelpers.stringRes(resId, composer)
}

/**
 * Starts a job on the scope's context combined with the given one. LAZY creates a LazyLaunchedJob
 * that keeps the block until something starts it. Any other start mode creates an active
 * LaunchedJob and runs the block according to that mode.
 */
public fun createLazyOrEager(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart, block: Function2<Any?, Any?, Any?>): Job {
    val combined = ResultUtils.newContext(scope, context)
    val job: Job
    if (start == StartMode.LAZY) {
        job = LazyLaunchedJob(combined, block)
    } else {
        job = LaunchedJob(combined, true)
    }
    job.start(start, job, block as suspend LaunchedJob.() -> Unit)
    return job
}

public fun createLazyOrEagerDefault(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: Function2<Any?, Any?, Any?>,
    mask: Int
): Job {
    // Mask bit 1 replaces the context with the empty context, and mask bit 2 replaces the start
    // mode with DEFAULT. When bit 2 is clear, start must not be null, or the !! throws
    // NullPointerException.
    return createLazyOrEager(
        scope,
        if ((mask and 1) != 0) EmptyContext.instance else context,
        if ((mask and 2) != 0) StartMode.DEFAULT else start!!,
        block
    )
}

// Walks up the parent chain; nothing is taken from the parents.
public fun walkParentsForHint(info: EditorInfo, connection: InputConnection?, view: TextView) {
    if (connection != null && info.hintText == null) {
        var parent: ViewParent? = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

public fun withCallbackModifier(modifier: UiModifier, callback: Function1<Any?, Any?>): UiModifier {
    // The callback element is appended after the existing chain, so it comes after every element
    // already in the modifier.
    return modifier.then(CallbackElement(callback))
}

/**
 * Registers an activity result launcher for the composition and returns a handle that stays the
 * same across recompositions. The result callback is wrapped in updated state, so the registration
 * sees the latest onResult without having to register again for it. The registration key is saved
 * with rememberSaveable, so the same key is used after recreation.
 */
public fun rememberLauncher(contract: androidx.activity.result.contract.ActivityResultContract<Any?, Any?>, onResult: Function1<Any?, Any?>, composer: UiComposer, changed: Int): LauncherHandle? {
    UpdatedState.remember(contract, composer)
    val currentOnResult = UpdatedState.remember(onResult, composer)
    val noKeys = arrayOfNulls<Any>(0)
    var keyFactory = composer.rememberedValue()
    val empty = ComposerEmpty.value
    if (keyFactory === empty) {
        keyFactory = LauncherKeys(1.toByte())
        composer.updateRememberedValue(keyFactory)
    }
    val key = SaveableHelpers.rememberSaveable(noKeys, keyFactory as Function0<Any?>, composer, 48) as String
    // The owner comes from the composition local when provided. Otherwise the context's
    // ContextWrapper chain is walked through baseContext until a RegistryOwner is found. A context
    // that is not a wrapper ends the search with null.
    var owner = composer.consume(RegistryLocals.owner) as RegistryOwner?
    if (owner == null) {
        composer.startReplaceGroup(1213380307)
        var context: Context? = composer.consume(AndroidLocals.context) as Context
        while (true) {
            if (context is ContextWrapper) {
                if (context !is RegistryOwner) {
                    context = context.baseContext
                    continue
                }
            } else {
                context = null
            }
            owner = context as RegistryOwner?
            break
        }
    } else {
        composer.startReplaceGroup(1213379439)
    }
    composer.endGroup(false)
    if (owner != null) {
        val registry = owner.registry()
        var rememberedLauncher = composer.rememberedValue()
        if (rememberedLauncher === empty) {
            rememberedLauncher = LauncherRef()
            composer.updateRememberedValue(rememberedLauncher)
        }
        val launcher = rememberedLauncher as LauncherRef
        var rememberedHandle = composer.rememberedValue()
        if (rememberedHandle === empty) {
            rememberedHandle = LauncherHandle(launcher)
            composer.updateRememberedValue(rememberedHandle)
        }
        val handle = rememberedHandle as LauncherHandle
        // Registration happens again when the launcher, registry, key, contract or the onResult
        // state holder changes. The disposable effect is keyed on registry, key and contract.
        val invalid = composer.changedInstance(launcher) or composer.changedInstance(registry) or composer.changed(key) or
            composer.changedInstance(contract) or composer.changed(currentOnResult)
        var registration = composer.rememberedValue()
        if (invalid || registration === empty) {
            registration = RegistrationLambdas(launcher, registry, key, contract, currentOnResult, 0.toByte())
            composer.updateRememberedValue(registration)
        }
        EffectHelpers.disposableEffect3(registry, key, contract, registration as Function1<Any?, Any?>, composer)
        return handle
    }
    // Reaching this line means neither the composition local nor the context chain supplied an
    // owner. The failure is raised and null is returned.
    Logger3.failState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    return null
}
