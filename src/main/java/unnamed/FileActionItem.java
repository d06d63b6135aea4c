package unnamed;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Every instance runs exactly one of 30 fixed bodies, chosen by kind. Kinds 0 to 28 each have
 * their own case. Every other byte value, including all negative ones, falls to the default case.
 */
public final class FileActionItem implements Function2 {
    public final byte kind;

    /**
     * kind is final and set only here, so an instance always runs the same case on every invoke.
     */
    public FileActionItem(byte kind) {
        this.kind = kind;
    }

    /**
     * In every case obj must be an r51 and obj2 an Integer. Anything else throws
     * ClassCastException, and a null obj2 throws NullPointerException when it is unboxed.
     */
    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // This one value is returned from every branch, including default, whether or not anything
        // was drawn.
        Unit $this$Button = Unit.INSTANCE;
        // kind selects which label or icon this composable body draws
        switch (this.kind) {
            case 0:
                r51 $this$Button$iv = (r51) obj;
                int $changed = (Integer) obj2;
                // T receives bit 0 of $changed and whether its low two bits differ from 2. For
                // example, $changed 2 or 6 passes false, and 0, 1 or 3 passes true. Every case
                // repeats this gate unchanged.
                if ($this$Button$iv.T($changed & 1, ($changed & 3) != 2)) {
                    // Each text case passes the same trailing numbers as this one. Only the string
                    // resource changes from case to case.
                    uj4.b(sc0.U(R.string.ui_upload_file, $this$Button$iv), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv, 0, 0, 262142);
                } else {
                    // W runs only when T returns false, so one call either draws or calls W, never
                    // both.
                    $this$Button$iv.W();
                }
                return $this$Button;
            case 1:
                r51 $this$Button$iv2 = (r51) obj;
                int $changed2 = (Integer) obj2;
                if ($this$Button$iv2.T($changed2 & 1, ($changed2 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.ui_upload_folder, $this$Button$iv2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv2, 0, 0, 262142);
                } else {
                    $this$Button$iv2.W();
                }
                return $this$Button;
            case 2:
                r51 $this$Button$iv3 = (r51) obj;
                int $changed3 = (Integer) obj2;
                if ($this$Button$iv3.T($changed3 & 1, ($changed3 & 3) != 2)) {
                    // Case 8 draws the same kd0.E() icon. It differs only by passing a label
                    // string as the second argument and 0 in place of 48.
                    id1.a(kd0.E(), null, null, 0L, $this$Button$iv3, 48, 12);
                } else {
                    $this$Button$iv3.W();
                }
                return $this$Button;
            case 3:
                r51 $this$Button$iv4 = (r51) obj;
                int $changed4 = (Integer) obj2;
                if ($this$Button$iv4.T($changed4 & 1, ($changed4 & 3) != 2)) {
                    // Cases 0, 1, 3, 5 and 7 share the same text pattern and differ only in the
                    // string resource.
                    uj4.b(sc0.U(R.string.remote_open_with_app, $this$Button$iv4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv4, 0, 0, 262142);
                } else {
                    $this$Button$iv4.W();
                }
                return $this$Button;
            case 4:
                r51 $this$Button$iv5 = (r51) obj;
                int $changed5 = (Integer) obj2;
                if ($this$Button$iv5.T($changed5 & 1, ($changed5 & 3) != 2)) {
                    // The PlayCircle icon is built on the first call that reaches this branch and
                    // is kept in xc0.e. Later calls reuse it and skip all of the path work below.
                    zd1 playCircleIcon = xc0.e;
                    if (playCircleIcon == null) {
                        yd1 builder = new yd1("Outlined.PlayCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultType = cu4.a;
                        to3 fill = new to3(j40.b);
                        d81 path = new d81((byte) 1);
                        path.h(12.0F, 2.0F);
                        path.b(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.j(4.48F, 10.0F, 10.0F, 10.0F);
                        path.j(10.0F, -4.48F, 10.0F, -10.0F);
                        path.i(17.52F, 2.0F, 12.0F, 2.0F);
                        path.a();
                        path.h(12.0F, 20.0F);
                        path.c(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        path.j(3.59F, -8.0F, 8.0F, -8.0F);
                        path.j(8.0F, 3.59F, 8.0F, 8.0F);
                        path.i(16.41F, 20.0F, 12.0F, 20.0F);
                        path.a();
                        path.h(9.5F, 16.5F);
                        path.g(7.0F, -4.5F);
                        path.g(-7.0F, -4.5F);
                        path.l(16.5F);
                        path.a();
                        yd1.a(builder, path.a, fill);
                        playCircleIcon = builder.b();
                        // The icon is stored only after builder.b() returns. If building throws,
                        // xc0.e stays null and the next call starts the build again.
                        xc0.e = playCircleIcon;
                    }
                    id1.a(playCircleIcon, null, null, 0L, $this$Button$iv5, 48, 12);
                } else {
                    $this$Button$iv5.W();
                }
                return $this$Button;
            case 5:
                r51 $this$Button$iv6 = (r51) obj;
                int $changed6 = (Integer) obj2;
                if ($this$Button$iv6.T($changed6 & 1, ($changed6 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.remote_open_stream, $this$Button$iv6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv6, 0, 0, 262142);
                } else {
                    $this$Button$iv6.W();
                }
                return $this$Button;
            case 6:
                r51 $this$Button$iv7 = (r51) obj;
                int $changed7 = (Integer) obj2;
                if ($this$Button$iv7.T($changed7 & 1, ($changed7 & 3) != 2)) {
                    // This is a labeled icon. The string goes in the second argument, where case 2
                    // passes null, and 0 replaces the 48 used there.
                    id1.a(tc0.z(), sc0.U(R.string.remote_file_actions, $this$Button$iv7), null, 0L, $this$Button$iv7, 0, 12);
                } else {
                    $this$Button$iv7.W();
                }
                return $this$Button;
            case 7:
                r51 $this$Button$iv8 = (r51) obj;
                int $changed8 = (Integer) obj2;
                if ($this$Button$iv8.T($changed8 & 1, ($changed8 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.common_download, $this$Button$iv8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv8, 0, 0, 262142);
                } else {
                    $this$Button$iv8.W();
                }
                return $this$Button;
            case 8:
                r51 $this$Button$iv9 = (r51) obj;
                int $changed9 = (Integer) obj2;
                if ($this$Button$iv9.T($changed9 & 1, ($changed9 & 3) != 2)) {
                    id1.a(kd0.E(), sc0.U(R.string.remote_open_elsewhere, $this$Button$iv9), null, 0L, $this$Button$iv9, 0, 12);
                } else {
                    $this$Button$iv9.W();
                }
                return $this$Button;
            case 9:
                r51 $this$Button$iv10 = (r51) obj;
                int $changed10 = (Integer) obj2;
                if ($this$Button$iv10.T($changed10 & 1, ($changed10 & 3) != 2)) {
                    // This is the same lazy build as the PlayCircle case, but it is cached in
                    // xc0.a rather than xc0.e. The two cases must keep separate fields, or
                    // whichever icon was built first would be drawn for both.
                    zd1 downloadIcon = xc0.a;
                    if (downloadIcon == null) {
                        yd1 builder = new yd1("Outlined.Download", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultType = cu4.a;
                        to3 fill = new to3(j40.b);
                        d81 path = new d81((byte) 1);
                        path.h(19.0F, 9.0F);
                        path.e(-4.0F);
                        path.f(15.0F, 3.0F);
                        path.f(9.0F, 3.0F);
                        path.m(6.0F);
                        path.f(5.0F, 9.0F);
                        path.g(7.0F, 7.0F);
                        path.g(7.0F, -7.0F);
                        path.a();
                        path.h(11.0F, 11.0F);
                        path.f(11.0F, 5.0F);
                        path.e(2.0F);
                        path.m(6.0F);
                        path.e(1.17F);
                        path.f(12.0F, 13.17F);
                        path.f(9.83F, 11.0F);
                        path.f(11.0F, 11.0F);
                        path.a();
                        // The gp3.t call sits between the second closing a() and the final f() and
                        // a(), so the steps of this path must keep this order.
                        gp3.t(path, 5.0F, 18.0F, 14.0F, 2.0F);
                        path.f(5.0F, 20.0F);
                        path.a();
                        yd1.a(builder, path.a, fill);
                        downloadIcon = builder.b();
                        // As with xc0.e, the field is written only after a successful build.
                        xc0.a = downloadIcon;
                    }
                    // This uses the same common_download string that case 7 draws as text, here
                    // paired with the cached icon.
                    id1.a(downloadIcon, sc0.U(R.string.common_download, $this$Button$iv10), null, 0L, $this$Button$iv10, 0, 12);
                } else {
                    $this$Button$iv10.W();
                }
                return $this$Button;
            case 10:
                r51 $this$Button$iv11 = (r51) obj;
                int $changed11 = (Integer) obj2;
                if ($this$Button$iv11.T($changed11 & 1, ($changed11 & 3) != 2)) {
                    id1.a(nn.B(), sc0.U(R.string.ui_close_preview, $this$Button$iv11), null, 0L, $this$Button$iv11, 0, 12);
                } else {
                    $this$Button$iv11.W();
                }
                return $this$Button;
            case 11:
                r51 $this$Button$iv12 = (r51) obj;
                int $changed12 = (Integer) obj2;
                // Kind 11 emits nothing when T returns true. As in every other case, only a false
                // result leads to W.
                if (!$this$Button$iv12.T($changed12 & 1, ($changed12 & 3) != 2)) {
                    $this$Button$iv12.W();
                }
                return $this$Button;
            case 12:
                r51 $this$Button$iv13 = (r51) obj;
                int $changed13 = (Integer) obj2;
                if ($this$Button$iv13.T($changed13 & 1, ($changed13 & 3) != 2)) {
                    // Cases 12 to 28 and the default follow the text pattern of case 0, each with
                    // its own string resource, except where two cases share one.
                    uj4.b(sc0.U(R.string.editor_edit, $this$Button$iv13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv13, 0, 0, 262142);
                } else {
                    $this$Button$iv13.W();
                }
                return $this$Button;
            case 13:
                r51 $this$Button$iv14 = (r51) obj;
                int $changed14 = (Integer) obj2;
                if ($this$Button$iv14.T($changed14 & 1, ($changed14 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.fm_copy, $this$Button$iv14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv14, 0, 0, 262142);
                } else {
                    $this$Button$iv14.W();
                }
                return $this$Button;
            case 14:
                r51 $this$Button$iv15 = (r51) obj;
                int $changed15 = (Integer) obj2;
                if ($this$Button$iv15.T($changed15 & 1, ($changed15 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.fm_cut, $this$Button$iv15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv15, 0, 0, 262142);
                } else {
                    $this$Button$iv15.W();
                }
                return $this$Button;
            case 15:
                r51 $this$Button$iv16 = (r51) obj;
                int $changed16 = (Integer) obj2;
                if ($this$Button$iv16.T($changed16 & 1, ($changed16 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.fm_name, $this$Button$iv16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv16, 0, 0, 262142);
                } else {
                    $this$Button$iv16.W();
                }
                return $this$Button;
            // This shows the same fm_name label as case 15. The two kinds produce identical
            // output.
            case 16:
                r51 $this$Button$iv17 = (r51) obj;
                int $changed17 = (Integer) obj2;
                if ($this$Button$iv17.T($changed17 & 1, ($changed17 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.fm_name, $this$Button$iv17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv17, 0, 0, 262142);
                } else {
                    $this$Button$iv17.W();
                }
                return $this$Button;
            case 17:
                r51 $this$Button$iv18 = (r51) obj;
                int $changed18 = (Integer) obj2;
                if ($this$Button$iv18.T($changed18 & 1, ($changed18 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.editor_direct, $this$Button$iv18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv18, 0, 0, 262142);
                } else {
                    $this$Button$iv18.W();
                }
                return $this$Button;
            case 18:
                r51 $this$Button$iv19 = (r51) obj;
                int $changed19 = (Integer) obj2;
                if ($this$Button$iv19.T($changed19 & 1, ($changed19 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.editor_direct_risk, $this$Button$iv19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv19, 0, 0, 262142);
                } else {
                    $this$Button$iv19.W();
                }
                return $this$Button;
            case 19:
                r51 $this$Button$iv20 = (r51) obj;
                int $changed20 = (Integer) obj2;
                if ($this$Button$iv20.T($changed20 & 1, ($changed20 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.editor_save_as, $this$Button$iv20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv20, 0, 0, 262142);
                } else {
                    $this$Button$iv20.W();
                }
                return $this$Button;
            case 20:
                r51 $this$Button$iv21 = (r51) obj;
                int $changed21 = (Integer) obj2;
                if ($this$Button$iv21.T($changed21 & 1, ($changed21 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.editor_new_name, $this$Button$iv21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv21, 0, 0, 262142);
                } else {
                    $this$Button$iv21.W();
                }
                return $this$Button;
            case 21:
                r51 $this$Button$iv22 = (r51) obj;
                int $changed22 = (Integer) obj2;
                if ($this$Button$iv22.T($changed22 & 1, ($changed22 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.editor_reload, $this$Button$iv22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv22, 0, 0, 262142);
                } else {
                    $this$Button$iv22.W();
                }
                return $this$Button;
            case 22:
                r51 $this$Button$iv23 = (r51) obj;
                int $changed23 = (Integer) obj2;
                if ($this$Button$iv23.T($changed23 & 1, ($changed23 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.editor_review_title, $this$Button$iv23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv23, 0, 0, 262142);
                } else {
                    $this$Button$iv23.W();
                }
                return $this$Button;
            case 23:
                r51 $this$Button$iv24 = (r51) obj;
                int $changed24 = (Integer) obj2;
                if ($this$Button$iv24.T($changed24 & 1, ($changed24 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.editor_reload_detail, $this$Button$iv24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv24, 0, 0, 262142);
                } else {
                    $this$Button$iv24.W();
                }
                return $this$Button;
            case 24:
                r51 $this$Button$iv25 = (r51) obj;
                int $changed25 = (Integer) obj2;
                if ($this$Button$iv25.T($changed25 & 1, ($changed25 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.editor_unsaved, $this$Button$iv25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv25, 0, 0, 262142);
                } else {
                    $this$Button$iv25.W();
                }
                return $this$Button;
            case 25:
                r51 $this$Button$iv26 = (r51) obj;
                int $changed26 = (Integer) obj2;
                if ($this$Button$iv26.T($changed26 & 1, ($changed26 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.editor_discard_detail, $this$Button$iv26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv26, 0, 0, 262142);
                } else {
                    $this$Button$iv26.W();
                }
                return $this$Button;
            case 26:
                r51 $this$Button$iv27 = (r51) obj;
                int $changed27 = (Integer) obj2;
                if ($this$Button$iv27.T($changed27 & 1, ($changed27 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.settings_editor_drafts_clear, $this$Button$iv27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv27, 0, 0, 262142);
                } else {
                    $this$Button$iv27.W();
                }
                return $this$Button;
            case 27:
                r51 $this$Button$iv28 = (r51) obj;
                int $changed28 = (Integer) obj2;
                if ($this$Button$iv28.T($changed28 & 1, ($changed28 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.settings_editor_drafts_confirm, $this$Button$iv28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv28, 0, 0, 262142);
                } else {
                    $this$Button$iv28.W();
                }
                return $this$Button;
            case 28:
                r51 $this$Button$iv29 = (r51) obj;
                int $changed29 = (Integer) obj2;
                if ($this$Button$iv29.T($changed29 & 1, ($changed29 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.resource_show_virtual_networks, $this$Button$iv29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv29, 0, 0, 262142);
                } else {
                    $this$Button$iv29.W();
                }
                return $this$Button;
            // This case is reached for kinds 29 to 127 and for every negative kind, so an
            // out-of-range kind still draws the ui_name text.
            default:
                r51 $this$Button$iv30 = (r51) obj;
                int $changed30 = (Integer) obj2;
                if ($this$Button$iv30.T($changed30 & 1, ($changed30 & 3) != 2)) {
                    uj4.b(sc0.U(R.string.ui_name, $this$Button$iv30), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button$iv30, 0, 0, 262142);
                } else {
                    $this$Button$iv30.W();
                }
                return $this$Button;
        }
    }
}
