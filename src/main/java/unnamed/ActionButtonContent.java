/*
 * Packs many small content callbacks into one Function3 class, and the byte given at construction
 * picks which branch invoke runs. Each branch casts its first argument to b50, jq1 or o43 and its
 * third to Integer. It then asks T on the second argument, an r51, whether to emit anything. If T
 * says no, it calls W; otherwise it calls uj4.b or nn.d with text taken from a string resource
 * through sc0. Every branch returns Unit.INSTANCE, so callers get no result value.
 */
package unnamed;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Implements the raw Function3, so invoke takes and returns Object, and argument types are checked
 * only by the casts inside each branch.
 */
public final class ActionButtonContent implements Function3 {
    /**
     * Read once per invoke call to pick a branch. Values 0 to 28 have their own case, and any
     * other byte, including negative ones, runs the default branch.
     */
    public final byte classId;

    /**
     * No range check happens here; an out-of-range byte is stored as given and only matters when
     * invoke reads it.
     */
    public ActionButtonContent(byte b) {
        this.classId = b;
    }

    /**
     * The arguments are positional: the first is cast and null-checked, the second is cast to r51
     * and used for every call, and the third must be a non-null Integer whose bits gate the
     * branch. A null or wrongly typed argument throws ClassCastException or NullPointerException
     * before T is reached.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The branches differ only in the first-argument type and the resource id, plus the extra
        // arguments or method called in cases 0, 1, 11 and 17.
        switch (this.classId) {
            // Case 0 is the only branch whose first argument must be a b50.
            case 0:
                b50 button = (b50) obj;
                r51 composer = (r51) obj2;
                // Unboxing throws NullPointerException for a null third argument, and the cast
                // throws ClassCastException for any non-Integer.
                int intValue = ((Integer) obj3).intValue();
                // getClass is called only for its null check: a null first argument throws
                // NullPointerException here, and the returned Class is discarded.
                button.getClass();
                // T receives bit 0 of intValue and whether bits 0 and 4 together differ from
                // exactly 16. For intValue 16, 16 & 17 is 16, so T gets (0, false); for 17 it gets
                // (1, true); for 0 it gets (0, true). Every branch uses this same test.
                if (!composer.T(intValue & 1, (intValue & 17) != 16)) {
                    // When T returns false, W is called and no text call is made for this
                    // invocation.
                    composer.W();
                } else {
                    // p62.a and 16.0f go through r9.K to form the second argument of uj4.b, and
                    // the third argument is field s of the o40 returned by composer.j(q40.a). Case
                    // 17 uses r9.L with 16.0f and 8.0f in the same position.
                    p62 themeTokens = p62.a;
                    uj4.b(sc0.U(R.string.ui_create_a_host_profile_before_adding_a_port_forward, composer), r9.K(themeTokens, 16.0f), ((o40) composer.j(q40.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
                }
                // Unit.INSTANCE is returned whether or not T allowed the text call.
                return Unit.INSTANCE;
            // Case 1 needs a jq1 first argument. Unlike the o43 cases, it passes the s field of
            // composer.j(q40.a) as the third argument and leaves the second null.
            case 1:
                r51 composer2 = (r51) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                ((jq1) obj).getClass();
                if (!composer2.T(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.W();
                } else {
                    uj4.b(sc0.U(R.string.ui_no_port_forwarding_rules_yet_a_rule_can_start_automatically_after_connec, composer2), null, ((o40) composer2.j(q40.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            // Cases 2 to 10, 12 to 16, 18 to 28 and default share one shape. Each needs an o43
            // first argument, and the text is the only argument besides the r51 that is not null,
            // 0, 0L or false. The trailing flags are 0, 0, 262142.
            case 2:
                r51 composer3 = (r51) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer3.T(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composer3.W();
                } else {
                    // The sc0.U lookup sits inside the else, so the resource is read only when T
                    // allows the branch.
                    uj4.b(sc0.U(R.string.common_edit, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Case 3 makes the same call as case 2, with common_remove in place of common_edit.
            case 3:
                r51 composer4 = (r51) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer4.T(intValue4 & 1, (intValue4 & 17) != 16)) {
                    composer4.W();
                } else {
                    uj4.b(sc0.U(R.string.common_remove, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Cases 4, 5, 6, 12, 20, 22 and 24 are identical: each emits common_cancel, so
            // choosing any of these bytes gives the same output.
            case 4:
                r51 composer5 = (r51) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer5.T(intValue5 & 1, (intValue5 & 17) != 16)) {
                    composer5.W();
                } else {
                    uj4.b(sc0.U(R.string.common_cancel, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 5:
                r51 composer6 = (r51) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer6.T(intValue6 & 1, (intValue6 & 17) != 16)) {
                    composer6.W();
                } else {
                    uj4.b(sc0.U(R.string.common_cancel, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 6:
                r51 composer7 = (r51) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer7.T(intValue7 & 1, (intValue7 & 17) != 16)) {
                    composer7.W();
                } else {
                    uj4.b(sc0.U(R.string.common_cancel, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Case 7 emits ssh_config_import_short with the case 2 call shape.
            case 7:
                r51 composer8 = (r51) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer8.T(intValue8 & 1, (intValue8 & 17) != 16)) {
                    composer8.W();
                } else {
                    uj4.b(sc0.U(R.string.ssh_config_import_short, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Cases 8, 9 and 10 emit common_ok, ui_remove_permanently and ui_keep, with the case 2
            // call shape.
            case 8:
                r51 composer9 = (r51) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer9.T(intValue9 & 1, (intValue9 & 17) != 16)) {
                    composer9.W();
                } else {
                    uj4.b(sc0.U(R.string.common_ok, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 9:
                r51 composer10 = (r51) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer10.T(intValue10 & 1, (intValue10 & 17) != 16)) {
                    composer10.W();
                } else {
                    uj4.b(sc0.U(R.string.ui_remove_permanently, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 10:
                r51 composer11 = (r51) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer11.T(intValue11 & 1, (intValue11 & 17) != 16)) {
                    composer11.W();
                } else {
                    uj4.b(sc0.U(R.string.ui_keep, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Case 11 calls nn.d instead of uj4.b, passing the ui_this_directory_is_empty text,
            // false, null, the r51 and 432. Its first argument is checked as a jq1.
            case 11:
                r51 composer12 = (r51) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                ((jq1) obj).getClass();
                if (!composer12.T(intValue12 & 1, (intValue12 & 17) != 16)) {
                    composer12.W();
                } else {
                    nn.d(sc0.U(R.string.ui_this_directory_is_empty, composer12), false, null, composer12, 432);
                }
                return Unit.INSTANCE;
            case 12:
                r51 composer13 = (r51) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer13.T(intValue13 & 1, (intValue13 & 17) != 16)) {
                    composer13.W();
                } else {
                    uj4.b(sc0.U(R.string.common_cancel, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Cases 13 to 16 follow the case 2 shape, with common_retry, editor_edit,
            // remote_open_with_app and remote_open_stream.
            case 13:
                r51 composer14 = (r51) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer14.T(intValue14 & 1, (intValue14 & 17) != 16)) {
                    composer14.W();
                } else {
                    uj4.b(sc0.U(R.string.common_retry, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 14:
                r51 composer15 = (r51) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer15.T(intValue15 & 1, (intValue15 & 17) != 16)) {
                    composer15.W();
                } else {
                    uj4.b(sc0.U(R.string.editor_edit, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 15:
                r51 composer16 = (r51) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer16.T(intValue16 & 1, (intValue16 & 17) != 16)) {
                    composer16.W();
                } else {
                    uj4.b(sc0.U(R.string.remote_open_with_app, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 16:
                r51 composer17 = (r51) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer17.T(intValue17 & 1, (intValue17 & 17) != 16)) {
                    composer17.W();
                } else {
                    uj4.b(sc0.U(R.string.remote_open_stream, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Case 17 is the only branch that formats its text: sc0.V receives the resource id and
            // a one-element array holding 5000, instead of going through sc0.U.
            case 17:
                r51 composer18 = (r51) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                ((jq1) obj).getClass();
                if (!composer18.T(intValue18 & 1, (intValue18 & 17) != 16)) {
                    composer18.W();
                } else {
                    String V = sc0.V(R.string.remote_file_directory_truncated, new Object[]{5000}, composer18);
                    // Field o of the sq4 returned by composer.j(uq4.a) is read only here. It goes
                    // in as the fourteenth argument of uj4.b, which every other uj4.b call leaves
                    // null.
                    lk4 fieldDescriptor = ((sq4) composer18.j(uq4.a)).o;
                    p62 themeTokens2 = p62.a;
                    uj4.b(V, r9.L(themeTokens2, 16.0f, 8.0f), ((o40) composer18.j(q40.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, fieldDescriptor, composer18, 48, 0, 131064);
                }
                return Unit.INSTANCE;
            // Cases 18 to 28 keep the case 2 shape. They emit fm_select_all, fm_confirm,
            // fm_replace, fm_details, fm_copy, fm_cut, fm_delete and fm_permissions at 18, 19, 21,
            // 23, 25, 26, 27 and 28.
            case 18:
                r51 composer19 = (r51) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer19.T(intValue19 & 1, (intValue19 & 17) != 16)) {
                    composer19.W();
                } else {
                    uj4.b(sc0.U(R.string.fm_select_all, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 19:
                r51 composer20 = (r51) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer20.T(intValue20 & 1, (intValue20 & 17) != 16)) {
                    composer20.W();
                } else {
                    uj4.b(sc0.U(R.string.fm_confirm, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 20:
                r51 composer21 = (r51) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer21.T(intValue21 & 1, (intValue21 & 17) != 16)) {
                    composer21.W();
                } else {
                    uj4.b(sc0.U(R.string.common_cancel, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 21:
                r51 composer22 = (r51) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer22.T(intValue22 & 1, (intValue22 & 17) != 16)) {
                    composer22.W();
                } else {
                    uj4.b(sc0.U(R.string.fm_replace, composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 22:
                r51 composer23 = (r51) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer23.T(intValue23 & 1, (intValue23 & 17) != 16)) {
                    composer23.W();
                } else {
                    uj4.b(sc0.U(R.string.common_cancel, composer23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 23:
                r51 composer24 = (r51) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer24.T(intValue24 & 1, (intValue24 & 17) != 16)) {
                    composer24.W();
                } else {
                    uj4.b(sc0.U(R.string.fm_details, composer24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 24:
                r51 composer25 = (r51) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer25.T(intValue25 & 1, (intValue25 & 17) != 16)) {
                    composer25.W();
                } else {
                    uj4.b(sc0.U(R.string.common_cancel, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 25:
                r51 composer26 = (r51) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer26.T(intValue26 & 1, (intValue26 & 17) != 16)) {
                    composer26.W();
                } else {
                    uj4.b(sc0.U(R.string.fm_copy, composer26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 26:
                r51 composer27 = (r51) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer27.T(intValue27 & 1, (intValue27 & 17) != 16)) {
                    composer27.W();
                } else {
                    uj4.b(sc0.U(R.string.fm_cut, composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 27:
                r51 composer28 = (r51) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer28.T(intValue28 & 1, (intValue28 & 17) != 16)) {
                    composer28.W();
                } else {
                    uj4.b(sc0.U(R.string.fm_delete, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 28:
                r51 composer29 = (r51) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer29.T(intValue29 & 1, (intValue29 & 17) != 16)) {
                    composer29.W();
                } else {
                    uj4.b(sc0.U(R.string.fm_permissions, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            // Default catches every classId outside 0 to 28, including negative bytes, and shows
            // fm_preview, so an unlisted selector throws no exception.
            default:
                r51 composer30 = (r51) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                ((o43) obj).getClass();
                if (!composer30.T(intValue30 & 1, (intValue30 & 17) != 16)) {
                    composer30.W();
                } else {
                    uj4.b(sc0.U(R.string.fm_preview, composer30), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                }
                return Unit.INSTANCE;
        }
    }
}
