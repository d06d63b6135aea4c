/*
 * A two-argument function whose kind byte, fixed at construction, picks one of thirty bodies in
 * invoke. Kinds 0 to 6 push the second argument into the View held by an IconSet: layout
 * direction, update block, release block, modifier, density, lifecycle owner and saved-state
 * registry owner. Kinds 7 to 9 compare two values, and kinds 10 and 11 add one element to a
 * growing comma-separated text. Kind 12 and above are composable bodies that either skip through
 * the composer or, in most cases, emit a single line of text from a string resource.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewPropertySetter implements Function2 {
    // Selects which body apply runs.
    public final byte kind;

    /**
     * Both arguments are cast according to kind, so callers must pass the types that kind expects,
     * or a ClassCastException is thrown. Any kind from 29 upward, and any negative byte, runs the
     * default body.
     */
    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        final byte i = this.kind;
        switch (i) {
            case 0:
                IconSet iconSet = (IconSet) obj;
                MeasureScope2 measureScope2 = (MeasureScope2) obj2;
                // requireValue yields the View from the IconSet; kinds 0 to 6 all start by
                // fetching it.
                View viewE = ComposeUtilsKt.requireValue(iconSet);
                int iOrdinal = measureScope2.ordinal();
                // Ordinal 0 sets View.LAYOUT_DIRECTION_LTR (0) and ordinal 1 sets
                // LAYOUT_DIRECTION_RTL (1). Any other ordinal is reported through
                // FailureReporter.unexpectedValue, and invoke then returns null instead of Unit.
                if (iOrdinal != 0) {
                    if (iOrdinal == 1) {
                        viewE.setLayoutDirection(1);
                    } else {
                        FailureReporter.unexpectedValue();
                        return null;
                    }
                } else {
                    viewE.setLayoutDirection(0);
                }
                return unit;
            case 1:
                IconSet iconSet2 = (IconSet) obj;
                Function1 task = (Function1) obj2;
                // Kinds 1 to 6 each replace one property on the view with the second argument, and
                // return Unit.
                ComposeUtilsKt.requireValue(iconSet2).setUpdateBlock(task);
                return unit;
            case 2:
                IconSet iconSet3 = (IconSet) obj;
                Function1 task2 = (Function1) obj2;
                ComposeUtilsKt.requireValue(iconSet3).setReleaseBlock(task2);
                return unit;
            case 3:
                IconSet iconSet4 = (IconSet) obj;
                s62 modifier = (s62) obj2;
                ComposeUtilsKt.requireValue(iconSet4).setModifier(modifier);
                return unit;
            case 4:
                IconSet iconSet5 = (IconSet) obj;
                ScreenDensity density = (ScreenDensity) obj2;
                ComposeUtilsKt.requireValue(iconSet5).setDensity(density);
                return unit;
            case 5:
                IconSet iconSet6 = (IconSet) obj;
                LifecycleOwner session2 = (LifecycleOwner) obj2;
                ComposeUtilsKt.requireValue(iconSet6).setLifecycleOwner(session2);
                return unit;
            case 6:
                IconSet iconSet7 = (IconSet) obj;
                SavedStateRegistryOwner stateStoreOwner = (SavedStateRegistryOwner) obj2;
                ComposeUtilsKt.requireValue(iconSet7).setSavedStateRegistryOwner(stateStoreOwner);
                return unit;
            case 7:
                // Kind 7 leaves equality entirely to Objects2.equal and returns its boolean boxed
                // as an Object.
                return Objects2.equal(obj, obj2);
            case 8:
                KeyedValue keyedValue = (KeyedValue) obj;
                KeyedValue keyedValue2 = (KeyedValue) obj2;
                // These getClass calls throw NullPointerException if either value is null, before
                // key is read.
                keyedValue.getClass();
                keyedValue2.getClass();
                // Only the keys are compared, so two KeyedValue objects with equal keys count as
                // equal whatever else they hold.
                return keyedValue.key.equals(keyedValue2.key);
            case 9:
                SessionRecord sessionRecord = (SessionRecord) obj;
                SessionRecord sessionRecord2 = (SessionRecord) obj2;
                // As in kind 8, a null record fails here with NullPointerException.
                sessionRecord.getClass();
                sessionRecord2.getClass();
                int i2 = sessionRecord.position;
                int i3 = sessionRecord.useCount;
                // The second record is copied with the first record's position, lastUsed and
                // useCount. A difference in only those fields does not make the records unequal.
                return sessionRecord.equals(SessionRecord.copy$default(sessionRecord2, null, null, null, false, i2, sessionRecord.lastUsed, i3, 3276799));
            case 10:
                String str = (String) obj;
                ContextElement element = (ContextElement) obj2;
                // A null accumulator or element throws NullPointerException here rather than
                // producing the text "null".
                str.getClass();
                element.getClass();
                // This is a fold step. An empty accumulator yields just the element's text;
                // otherwise ", " and the element are appended. Folding a, b, c from "" gives "a",
                // then "a, b", then "a, b, c", with no leading separator.
                return str.length() == 0 ? element.toString() : new StringBuilder(str).append(", ").append(element).toString();
            case 11:
                StringBuilder sb = (StringBuilder) obj;
                ChainElement chainElement = (ChainElement) obj2;
                // The separator is added only once the builder holds more than one character. For
                // example, a builder holding just "[" becomes "[x", then "[x, y".
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                // The same builder is returned, so it can be fed into the next step of a fold.
                return sb.append(chainElement);
            case 12:
                r51 composer = (r51) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The low bits of the Integer feed composer.T: the value 2 gives T(0, false), and
                // 3 gives T(1, true). When T returns false, the body is skipped through composer.W
                // and nothing is emitted.
                if (!composer.T(iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer.W();
                } else {
                    // uj4.b receives the resolved string and the composer, with every other
                    // argument null, zero or false, and the final mask 262142.
                    uj4.b(StringResources.getString(R.string.settings_about_crash_report_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return unit;
            case 13:
                r51 composer2 = (r51) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                // Kinds 13 and 14 emit nothing even when T returns true; they only call W when it
                // returns false.
                if (!composer2.T(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    composer2.W();
                }
                return unit;
            case 14:
                r51 composer3 = (r51) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (!composer3.T(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    composer3.W();
                }
                return unit;
            case 15:
                // Kinds 15 to 28 and the default repeat kind 12's pattern, differing only in which
                // string resource is shown, except for kind 19.
                r51 composer4 = (r51) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                if (!composer4.T(iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    composer4.W();
                } else {
                    uj4.b(StringResources.getString(R.string.authentication_name, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                }
                return unit;
            case 16:
                r51 composer5 = (r51) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                if (!composer5.T(iIntValue5 & 1, (iIntValue5 & 3) != 2)) {
                    composer5.W();
                } else {
                    uj4.b(StringResources.getString(R.string.authentication_password_field, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                }
                return unit;
            case 17:
                r51 composer6 = (r51) obj;
                int iIntValue6 = ((Integer) obj2).intValue();
                if (!composer6.T(iIntValue6 & 1, (iIntValue6 & 3) != 2)) {
                    composer6.W();
                } else {
                    uj4.b(StringResources.getString(R.string.ui_remote_file_name, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                }
                return unit;
            case 18:
                r51 composer7 = (r51) obj;
                int iIntValue7 = ((Integer) obj2).intValue();
                if (!composer7.T(iIntValue7 & 1, (iIntValue7 & 3) != 2)) {
                    composer7.W();
                } else {
                    uj4.b(StringResources.getString(R.string.backup_remove_webdav, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                }
                return unit;
            case 19:
                r51 composer8 = (r51) obj;
                int iIntValue8 = ((Integer) obj2).intValue();
                if (!composer8.T(iIntValue8 & 1, (iIntValue8 & 3) != 2)) {
                    composer8.W();
                } else {
                    // Kind 19 alone passes a modifier: ModifierFactory.withScroll applied to
                    // ThemeTokens.DEFAULT with a remembered scroll state from the composer. Its
                    // final mask is 262140 rather than 262142.
                    uj4.b(StringResources.getString(R.string.backup_remove_webdav_detail, composer8), ModifierFactory.withScroll(ThemeTokens.DEFAULT, ModifierFactory.rememberScroll(composer8), true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262140);
                }
                return unit;
            case 20:
                r51 composer9 = (r51) obj;
                int iIntValue9 = ((Integer) obj2).intValue();
                if (!composer9.T(iIntValue9 & 1, (iIntValue9 & 3) != 2)) {
                    composer9.W();
                } else {
                    uj4.b(StringResources.getString(R.string.backup_preview, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                }
                return unit;
            case 21:
                r51 composer10 = (r51) obj;
                int iIntValue10 = ((Integer) obj2).intValue();
                if (!composer10.T(iIntValue10 & 1, (iIntValue10 & 3) != 2)) {
                    composer10.W();
                } else {
                    uj4.b(StringResources.getString(R.string.ui_configure_webdav, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                }
                return unit;
            case 22:
                r51 composer11 = (r51) obj;
                int iIntValue11 = ((Integer) obj2).intValue();
                if (!composer11.T(iIntValue11 & 1, (iIntValue11 & 3) != 2)) {
                    composer11.W();
                } else {
                    uj4.b(StringResources.getString(R.string.ui_webdav_directory_url, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                }
                return unit;
            case 23:
                r51 composer12 = (r51) obj;
                int iIntValue12 = ((Integer) obj2).intValue();
                if (!composer12.T(iIntValue12 & 1, (iIntValue12 & 3) != 2)) {
                    composer12.W();
                } else {
                    uj4.b(StringResources.getString(R.string.ui_username, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                }
                return unit;
            case 24:
                r51 composer13 = (r51) obj;
                int iIntValue13 = ((Integer) obj2).intValue();
                if (!composer13.T(iIntValue13 & 1, (iIntValue13 & 3) != 2)) {
                    composer13.W();
                } else {
                    uj4.b(StringResources.getString(R.string.connection_diagnostics, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                }
                return unit;
            case 25:
                r51 composer14 = (r51) obj;
                int iIntValue14 = ((Integer) obj2).intValue();
                if (!composer14.T(iIntValue14 & 1, (iIntValue14 & 3) != 2)) {
                    composer14.W();
                } else {
                    uj4.b(StringResources.getString(R.string.host_policy_workspace, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                }
                return unit;
            case 26:
                r51 composer15 = (r51) obj;
                int iIntValue15 = ((Integer) obj2).intValue();
                if (!composer15.T(iIntValue15 & 1, (iIntValue15 & 3) != 2)) {
                    composer15.W();
                } else {
                    uj4.b(StringResources.getString(R.string.workspace_name, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                }
                return unit;
            case 27:
                r51 composer16 = (r51) obj;
                int iIntValue16 = ((Integer) obj2).intValue();
                if (!composer16.T(iIntValue16 & 1, (iIntValue16 & 3) != 2)) {
                    composer16.W();
                } else {
                    uj4.b(StringResources.getString(R.string.embedded_tsnet_control_server_label, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                }
                return unit;
            case 28:
                r51 composer17 = (r51) obj;
                int iIntValue17 = ((Integer) obj2).intValue();
                if (!composer17.T(iIntValue17 & 1, (iIntValue17 & 3) != 2)) {
                    composer17.W();
                } else {
                    uj4.b(StringResources.getString(R.string.embedded_tsnet_auth_key_title, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                }
                return unit;
            default:
                // The default body serves every kind outside 0 to 28 and shows the
                // embedded_tsnet_auth_key_label string when not skipped.
                r51 composer18 = (r51) obj;
                int iIntValue18 = ((Integer) obj2).intValue();
                if (!composer18.T(iIntValue18 & 1, (iIntValue18 & 3) != 2)) {
                    composer18.W();
                } else {
                    uj4.b(StringResources.getString(R.string.embedded_tsnet_auth_key_label, composer18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                }
                return unit;
        }
    }

    /**
     * Construction alone fixes kind, so each instance always runs the same body for its whole
     * lifetime.
     */
    public ViewPropertySetter(byte b) {
        this.kind = b;
    }
}
