/*
 * Implements a Kotlin three-argument function whose invoke uses caseIndex to pick one of fourteen
 * rendering blocks: an about card, a host list, a file-operation card, font, theme and
 * shortcut-key dropdowns, a device row, mosh command buttons, sort-mode rows, a reset button, a
 * text row, resource columns, terminal settings, and a transfer progress row. The three
 * constructors differ only in which parameter goes into primary, secondary or tertiary. Each block
 * casts those fields to its own types, so the caseIndex and the argument layout must match. Every
 * block casts the invoke arguments to a scope, the r51 composer and an Integer flag word, and
 * calls compose.W() when the compose.T test is not passed. Most callbacks come from compose.Q(); a
 * new one is built only when that returns the c80.a marker or a compose.f, h or d check reports
 * true, and the new one goes to compose.l0.
 */
package unnamed;

import android.text.format.DateUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.Pair;

/**
 * Composable content blocks for several screens. {@code caseIndex} selects which block
 * {@link #e} renders; the three captured values are interpreted per block.
 */
public final class ComposeScreenRenderer implements Function3 {
   /**
    * Selects the block run by invoke. Values 0 through 12 map to named cases, and every other
    * value, negative bytes included, falls into the transfer progress row in the default branch.
    */
   public final byte caseIndex;
   /**
    * First captured value; its type depends on the block, for example AboutInfo for case 0, the
    * host list for case 1, a FileOperation for case 2 and a Function1 sort callback for case 8.
    */
   public final Object primary;
   /**
    * Second captured value, such as AboutActions for case 0, the recent-session list for case 1
    * and the cancel callback for case 2.
    */
   public final Object secondary;
   /**
    * Third captured value. Case 0 reads a message from the q92 kept here, and cases 2 through 5
    * read a Boolean from the q92 kept here, while case 6 stores a connect callback in this field.
    */
   public final Object tertiary;

   /**
    * Puts sessions in tertiary, settings in primary and mosh in secondary. The parameter names do
    * not bind meaning, since each block reinterprets the fields through its own casts.
    */
   public ComposeScreenRenderer(q92 sessions, Object settings, Object mosh, byte caseIndex) {
      this.caseIndex = caseIndex;
      this.tertiary = sessions;
      this.primary = settings;
      this.secondary = mosh;
   }

   /**
    * Stores host in primary, onImport in secondary and terminalExists in tertiary. The first
    * constructor takes its q92 in the first position and this one takes it in the second, so the
    * static argument types at the call site decide which overload runs.
    */
   public ComposeScreenRenderer(Object host, q92 terminalExists, Object onImport, byte caseIndex) {
      this.caseIndex = caseIndex;
      this.primary = host;
      this.tertiary = terminalExists;
      this.secondary = onImport;
   }

   /**
    * Keeps the arguments in declaration order: entry goes to primary, phone to secondary and
    * server to tertiary.
    */
   public ComposeScreenRenderer(Object entry, Object phone, Object server, byte caseIndex) {
      this.caseIndex = caseIndex;
      this.primary = entry;
      this.secondary = phone;
      this.tertiary = server;
   }

   /**
    * Case 0 content: a column holding an identity card with the layered launcher icon, app name
    * and version, then the AboutActionHandler block, an optional dismissible message, and a bottom
    * block with the license notice and the build line. Each nested group repeats one sequence: the
    * y40.a or tv.c result, the compose.T hash, compose.l(), us4.J on a modifier, compose.f0(), k
    * or o0 depending on compose.S, then the rh4.i writes. The compose.p(true) calls close the
    * groups in reverse order of opening.
    */
   private final Object renderOverview(Object scope, Object composer, Object flags) {
      AboutInfo info = (AboutInfo)this.primary;
      AboutActions actions = (AboutActions)this.secondary;
      q92 copiedValue = (q92)this.tertiary;
      aw container = (aw)scope;
      r51 compose = (r51)composer;
      int bits = (Integer)flags;
      container.getClass();
      // When bits & 6 is zero, compose.f(container) decides whether 4 or 2 is merged in. With bits
      // 0 this gives 4 or 2, and in both cases (bits & 0x13) != 18 holds. With bits 18 the merge
      // is skipped and 18 & 0x13 equals 18, so compose.T receives false as its second argument.
      if ((bits & 6) == 0) {
         bits |= compose.f(container) ? 4 : 2;
      }

      if (compose.T(bits & 1, (bits & 0x13) != 18)) {
         p62 tokens = p62.a;
         ww0 fillWidth = ul3.a;
         s62 screenModifier = r9.K(ul3.f(w10.w(fillWidth, w10.v(compose), true), container.b(), 0.0F, 2), 16.0F);
         rk columnArrangement = nx0.d;
         kt contentAlignment = mo0.s;
         a50 scrollState = y40.a(columnArrangement, contentAlignment, compose, 0);
         int compositeHash = Long.hashCode(compose.T);
         mk2 saveableState = compose.l();
         s62 configuredScreenModifier = us4.J(compose, screenModifier);
         w70.c.getClass();
         compose.f0();
         am1 targetColorScheme = pp1.X;
         // compose.S chooses between compose.k(pp1.X) and compose.o0() before the node values are
         // written. The same branch appears before every rh4.i block in this class.
         if (compose.S) {
            compose.k(targetColorScheme);
         } else {
            compose.o0();
         }

         g70 scrollStateKey = mo0.G;
         // The rh4.i calls write the y40.a result, the saved state, the hash and the modifier
         // under the mo0.G, mo0.F, mo0.H and mo0.E keys. Later groups use gp3.p for the hash step
         // instead of the rh4.i plus rh4.g pair used here.
         rh4.i(scrollStateKey, compose, scrollState);
         g70 composeStateKey = mo0.F;
         rh4.i(composeStateKey, compose, saveableState);
         Integer compositeHashValue = compositeHash;
         g70 compositeHashKey = mo0.H;
         rh4.i(compositeHashKey, compose, compositeHashValue);
         rh4.g(compose);
         g70 modifierKey = mo0.E;
         rh4.i(modifierKey, compose, configuredScreenModifier);
         a50 sectionState = y40.a(new tk(16.0F, new x5((byte)1)), contentAlignment, compose, 6);
         int compositeHash1 = Long.hashCode(compose.T);
         mk2 saveableState1 = compose.l();
         s62 configuredSection = us4.J(compose, tokens);
         compose.f0();
         if (compose.S) {
            compose.k(targetColorScheme);
         } else {
            compose.o0();
         }

         rh4.i(scrollStateKey, compose, sectionState);
         rh4.i(composeStateKey, compose, saveableState1);
         gp3.p(compositeHash1, compose, compositeHashKey, compose);
         rh4.i(modifierKey, compose, configuredSection);
         s62 taggedHeroModifier = w10.z(r9.M(fillWidth, 0.0F, 16.0F, 1), "about_identity_card");
         kt rowAlignment = mo0.t;
         a50 heroState = y40.a(new tk(8.0F, new x5((byte)1)), rowAlignment, compose, 54);
         int compositeHash2 = Long.hashCode(compose.T);
         mk2 saveableState2 = compose.l();
         s62 configuredAboutIdentityCard = us4.J(compose, taggedHeroModifier);
         compose.f0();
         if (compose.S) {
            compose.k(targetColorScheme);
         } else {
            compose.o0();
         }

         rh4.i(scrollStateKey, compose, heroState);
         rh4.i(composeStateKey, compose, saveableState2);
         gp3.p(compositeHash2, compose, compositeHashKey, compose);
         rh4.i(modifierKey, compose, configuredAboutIdentityCard);
         s62 clippedIconModifier = nx0.f(ul3.i(tokens, 80.0F), e43.a(20.0F));
         o32 iconAlignment = tv.c(mo0.g, false);
         int compositeHash3 = Long.hashCode(compose.T);
         mk2 saveableState3 = compose.l();
         s62 configuredIcon = us4.J(compose, clippedIconModifier);
         compose.f0();
         if (compose.S) {
            compose.k(targetColorScheme);
         } else {
            compose.o0();
         }

         rh4.i(scrollStateKey, compose, iconAlignment);
         rh4.i(composeStateKey, compose, saveableState3);
         gp3.p(compositeHash3, compose, compositeHashKey, compose);
         rh4.i(modifierKey, compose, configuredIcon);
         // The background drawable is drawn first and the foreground second, both with
         // boxScope.b() as their modifier, inside the 80-unit icon group opened above.
         ei2 backgroundIcon = dd0.J(R.drawable.ic_launcher_background, compose);
         yv boxScope = yv.a;
         dd0.b(backgroundIcon, boxScope.b(), null, null, 0.0F, compose, 56);
         dd0.b(dd0.J(R.drawable.ic_launcher_foreground, compose), boxScope.b(), null, null, 0.0F, compose, 56);
         compose.p(true);
         String appName = sc0.U(R.string.app_name, compose);
         hn0 themeKey = uq4.a;
         uj4.b(appName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((sq4)compose.j(themeKey)).f, compose, 0, 0, 131070);
         // Formats settings_about_version with versionName first and versionCode second, so the
         // resource's placeholders must follow that order.
         String vc = sc0.V(R.string.settings_about_version, new Object[]{info.versionName, info.versionCode}, compose);
         lk4 version = ((sq4)compose.j(themeKey)).k;
         hn0 colorLocal = q40.a;
         uj4.b(vc, null, ((o40)compose.j(colorLocal)).s, 0L, null, null, 0L, new dg4(3), 0L, 0, false, 0, 0, version, compose, 0, 0, 130042);
         compose.p(true);
         // The AboutActionHandler over actions with byte 0 reaches xv1.k through nn.W. It is
         // created fresh on every pass, unlike the message reset action below.
         xv1.k(null, 0.0F, nn.W(186875128, new AboutActionHandler(actions, (byte)0), compose), compose, 384, 3);
         String updateMessage = (String)copiedValue.getValue();
         // A null value in the tertiary q92 means there is no message, and only an empty
         // c0/p(false) group is emitted. Both branches use distinct c0 keys and end with
         // compose.p(false), and a new branch should keep that shape.
         if (updateMessage == null) {
            compose.c0(1141083635);
            compose.p(false);
         } else {
            compose.c0(1141083636);
            // The ResetStateAction over the same q92 is built only when compose.Q() returns c80.a.
            // No change check is made, since the action captures only this instance's tertiary
            // field.
            Object clearUpdateState = compose.Q();
            if (clearUpdateState == c80.a) {
               clearUpdateState = new ResetStateAction(copiedValue, (byte)0);
               compose.l0(clearUpdateState);
            }

            ComposeUtils.dismissibleMessage(updateMessage, (Function0)clearUpdateState, compose, 48);
            compose.p(false);
         }

         compose.p(true);
         qc0.f(compose, new fq1(1.0F, true));
         s62 licenseCardModifier = r9.O(fillWidth, 0.0F, 24.0F, 0.0F, 0.0F, 13);
         a50 licenseState = y40.a(new tk(4.0F, new x5((byte)1)), rowAlignment, compose, 54);
         int compositeHash4 = Long.hashCode(compose.T);
         mk2 saveableState4 = compose.l();
         s62 configuredLicenseCard = us4.J(compose, licenseCardModifier);
         compose.f0();
         if (compose.S) {
            compose.k(targetColorScheme);
         } else {
            compose.o0();
         }

         rh4.i(scrollStateKey, compose, licenseState);
         rh4.i(composeStateKey, compose, saveableState4);
         gp3.p(compositeHash4, compose, compositeHashKey, compose);
         rh4.i(modifierKey, compose, configuredLicenseCard);
         String licenseNotice = sc0.U(R.string.settings_about_license_notice, compose);
         lk4 license = ((sq4)compose.j(themeKey)).l;
         uj4.b(licenseNotice, fillWidth, ((o40)compose.j(colorLocal)).s, 0L, null, null, 0L, new dg4(3), 0L, 0, false, 0, 0, license, compose, 48, 0, 130040);
         compose.c0(606181359);
         String buildId = info.buildId;
         String buildIdValue;
         // An empty buildId falls back to the settings_about_build_unknown string. A null buildId
         // would throw at length(), so AboutInfo must supply a non-null value.
         if (buildId.length() == 0) {
            buildIdValue = sc0.U(R.string.settings_about_build_unknown, compose);
         } else {
            buildIdValue = buildId;
         }

         compose.p(false);
         // Formats the chosen id and info.buildDate into settings_about_build. For example, an
         // empty buildId with a build date D puts the unknown-build text in the first placeholder
         // and D in the second.
         String buildText = sc0.V(R.string.settings_about_build, new Object[]{buildIdValue, info.buildDate}, compose);
         s62 buildModifier = w10.z(fillWidth, "about_build_identity");
         lk4 buildStyle = lk4.a(((sq4)compose.j(themeKey)).l, 0L, ph4.f(10), null, null, 0L, ph4.f(14), null, 16646141);
         uj4.b(buildText, buildModifier, j40.b(0.65F, ((o40)compose.j(colorLocal)).s), 0L, null, null, 0L, new dg4(3), 0L, 0, false, 0, 0, buildStyle, compose, 48, 0, 130040);
         compose.p(true);
         compose.p(true);
      } else {
         compose.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Case 1 content: a numbered list of the host strings from primary. An empty list shows the
    * host_editor_not_configured text, and the loop then emits no rows. Each row pairs a label with
    * an nc0.d button whose action captures connectList, the whole host list and that host.
    */
   private final Object renderHosts(Object scope, Object composer, Object flags) {
      b50 editor = (b50)scope;
      r51 compose = (r51)composer;
      int bits = (Integer)flags;
      editor.getClass();
      // This test masks with 0x11 against 16. A flag word of 16 gives false as the second
      // compose.T argument, while 17 or 0 gives true.
      if (compose.T(bits & 1, (bits & 0x11) != 16)) {
         List hosts = (List)this.primary;
         Iterable recentSessions = (List)this.secondary;
         Function1 connectList = (Function1)this.tertiary;
         if (hosts.isEmpty()) {
            compose.c0(-1541175991);
            String empty = sc0.U(R.string.host_editor_not_configured, compose);
            lk4 descriptor = ((sq4)compose.j(uq4.a)).l;
            long color = ((o40)compose.j(q40.a)).s;
            uj4.b(empty, r9.L(p62.a, 16.0F, 12.0F), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptor, compose, 48, 0, 131064);
            compose.p(false);
         } else {
            compose.c0(-1540939275);
            compose.p(false);
         }

         // index counts from 0 and position is index + 1, so labels start at 1. index goes
         // negative only after int overflow; that path calls e40.k1() and then throw null, which
         // raises a NullPointerException.
         int index = 0;

         for (Object item : hosts) {
            int position = index + 1;
            if (index < 0) {
               e40.k1();
               throw null;
            }

            String host = (String)item;
            s62 rowModifier = r9.L(ul3.f(ul3.a, 48.0F, 0.0F, 2), 16.0F, 8.0F);
            lt rowAlignment = mo0.q;
            n43 rowPolicy = m43.a(nx0.b, rowAlignment, compose, 48);
            int compositeHash = Long.hashCode(compose.T);
            mk2 saveableState = compose.l();
            s62 configuredRow = us4.J(compose, rowModifier);
            w70.c.getClass();
            compose.f0();
            if (compose.S) {
               compose.k(pp1.X);
            } else {
               compose.o0();
            }

            rh4.i(mo0.G, compose, rowPolicy);
            rh4.i(mo0.F, compose, saveableState);
            Integer saveKey = compositeHash;
            rh4.i(mo0.H, compose, saveKey);
            rh4.g(compose);
            rh4.i(mo0.E, compose, configuredRow);
            // Takes the first record in recentSessions for which nn.k(record.id, host) returns
            // true. The loop breaks at the first hit, so later matching records are ignored.
            SessionRecord session = null;

            for (Object candidate : recentSessions) {
               if (nn.k(((SessionRecord)candidate).id, host)) {
                  session = (SessionRecord)candidate;
                  break;
               }
            }

            String sessionLabel;
            if (session != null) {
               sessionLabel = session.name;
            } else {
               sessionLabel = null;
            }

            // A missing record and a null name both give an empty label. A host with no record
            // therefore shows as its number alone, for example "3. " for the third host.
            if (sessionLabel == null) {
               sessionLabel = "";
            }

            uj4.b(position + ". " + sessionLabel, new fq1(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, ((sq4)compose.j(uq4.a)).j, compose, 0, 24960, 110588);
            // Uses | rather than ||, so compose.f(connectList), compose.h(hosts) and
            // compose.f(host) all run on every pass even after one reports true. A new
            // SelectSortMode with byte 14 is built if any of them reports true or the slot holds
            // c80.a.
            boolean changed = compose.f(connectList) | compose.h(hosts) | compose.f(host);
            Object removeAction = compose.Q();
            if (changed || removeAction == c80.a) {
               removeAction = new SelectSortMode(connectList, hosts, host, (byte)14);
               compose.l0(removeAction);
            }

            nc0.d((Function0)removeAction, null, false, null, null, e40.p, compose, 1572864, 62);
            compose.p(true);
            index = position;
         }
      } else {
         compose.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Delegates cases 0, 1, 6 and 8 through 12 to private methods. Cases 2, 3, 4, 5, 7 and the
    * default are written inline and read the primary, secondary and tertiary locals copied here,
    * and they share tokens and the c80.a marker held in empty.
    */
   @Override
   public final Object invoke(Object o1, Object o2, Object o3) {
      byte caseIndex = this.caseIndex;
      p62 tokens = p62.a;
      pw4 empty = c80.a;
      Unit unit = Unit.INSTANCE;
      Object tertiary = this.tertiary;
      Object secondary = this.secondary;
      Object primary = this.primary;
      switch (caseIndex) {
         case 0:
            return this.renderOverview(o1, o2, o3);
         case 1:
            return this.renderHosts(o1, o2, o3);
         // Case 2 shows a file-operation card. It holds a title from spec.kind, a phase label, a
         // progress indicator while active, optional message and error lines, per-status counts, a
         // details toggle, an expandable item list and a cancel button.
         case 2: {
            FileOperation operation = (FileOperation)primary;
            q92 detailsExpanded = (q92)tertiary;
            Function0 cancelAction = (Function0)secondary;
            b50 column = (b50)o1;
            r51 compose = (r51)o2;
            int bits = (Integer)o3;
            column.getClass();
            if (compose.T(bits & 1, (bits & 0x11) != 16)) {
               s62 cardModifier = r9.K(tokens, 12.0F);
               a50 columnState = y40.a(new tk(8.0F, new x5((byte)1)), mo0.s, compose, 6);
               int compositeHash = Long.hashCode(compose.T);
               mk2 saveableState = compose.l();
               s62 configuredCard = us4.J(compose, cardModifier);
               w70.c.getClass();
               compose.f0();
               if (compose.S) {
                  compose.k(pp1.X);
               } else {
                  compose.o0();
               }

               rh4.i(mo0.G, compose, columnState);
               rh4.i(mo0.F, compose, saveableState);
               Integer compositeHashValue = compositeHash;
               rh4.i(mo0.H, compose, compositeHashValue);
               rh4.g(compose);
               rh4.i(mo0.E, compose, configuredCard);
               FileOperationSpec spec = operation.spec;
               FileOperationPhase phase = operation.phase;
               List items = operation.items;
               uj4.b(ScreenContent.operationTitle(spec.kind, compose), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((sq4)compose.j(uq4.a)).h, compose, 0, 0, 131070);
               int phaseLabel;
               // Phase ordinals 0 to 7 map to the queued, scanning, waiting, running, committing,
               // completed, failed and cancelled strings. The mapping rests on declaration order,
               // so reordering FileOperationPhase constants changes the labels. Any other ordinal
               // calls kq1.b() and returns null instead of Unit.
               switch (phase.ordinal()) {
                  case 0:
                     phaseLabel = R.string.fm_queued;
                     break;
                  case 1:
                     phaseLabel = R.string.fm_scanning;
                     break;
                  case 2:
                     phaseLabel = R.string.fm_waiting;
                     break;
                  case 3:
                     phaseLabel = R.string.fm_running;
                     break;
                  case 4:
                     phaseLabel = R.string.fm_committing;
                     break;
                  case 5:
                     phaseLabel = R.string.fm_completed;
                     break;
                  case 6:
                     phaseLabel = R.string.fm_failed;
                     break;
                  case 7:
                     phaseLabel = R.string.fm_cancelled;
                     break;
                  default:
                     kq1.b();
                     return null;
               }

               uj4.b(sc0.U(phaseLabel, compose), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, compose, 0, 0, 262142);
               // Both branches open a c0 group with their own key and share the compose.p(false)
               // after the if. An inactive operation emits an empty group.
               if (operation.isActive()) {
                  compose.c0(-146939094);
                  oq2.d(ul3.a, 0L, 0L, 0, 0.0F, compose, 6);
               } else {
                  compose.c0(-260098488);
               }

               compose.p(false);
               String message = operation.message;
               if (message == null) {
                  compose.c0(-260062281);
               } else {
                  compose.c0(-260062280);
                  uj4.b(message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, compose, 0, 0, 262142);
               }

               compose.p(false);
               FileOperationError error = operation.error;
               if (error == null) {
                  compose.c0(-260013704);
               } else {
                  compose.c0(-260013703);
                  // The error becomes text in two steps, ErrorTexts.describe and then
                  // UiTexts.resolve. It is drawn in the theme's w color instead of the default
                  // color used by the message line.
                  uj4.b(UiTexts.resolve(ErrorTexts.describe(error), compose), null, ((o40)compose.j(q40.a)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, compose, 0, 0, 262138);
               }

               compose.p(false);
               // Per-status item counts; overflow is reported like the collection helpers do.
               int completedCount = 0;
               // Each count is a separate full pass over items, five passes in all. For example,
               // statuses COMPLETED, FAILED, COMPLETED give 2, 0, 1, 0, 0. An item whose status is
               // none of the five listed adds to no count, and the isEmpty check only avoids
               // creating an iterator.
               if (!items.isEmpty()) {
                  Iterator iterator = items.iterator();
                  while (iterator.hasNext()) {
                     if (((FileItemResult)iterator.next()).status == FileItemStatus.COMPLETED && ++completedCount < 0) {
                        e40.j1();
                        throw null;
                     }
                  }
               }

               int skippedCount = 0;
               if (!items.isEmpty()) {
                  Iterator iterator = items.iterator();
                  while (iterator.hasNext()) {
                     if (((FileItemResult)iterator.next()).status == FileItemStatus.SKIPPED && ++skippedCount < 0) {
                        e40.j1();
                        throw null;
                     }
                  }
               }

               int failedCount = 0;
               if (!items.isEmpty()) {
                  Iterator iterator = items.iterator();
                  while (iterator.hasNext()) {
                     if (((FileItemResult)iterator.next()).status == FileItemStatus.FAILED && ++failedCount < 0) {
                        e40.j1();
                        throw null;
                     }
                  }
               }

               int pendingCount = 0;
               if (!items.isEmpty()) {
                  Iterator iterator = items.iterator();
                  while (iterator.hasNext()) {
                     if (((FileItemResult)iterator.next()).status == FileItemStatus.PENDING && ++pendingCount < 0) {
                        e40.j1();
                        throw null;
                     }
                  }
               }

               int partialCount = 0;
               if (!items.isEmpty()) {
                  Iterator iterator = items.iterator();
                  while (iterator.hasNext()) {
                     if (((FileItemResult)iterator.next()).status == FileItemStatus.PARTIAL && ++partialCount < 0) {
                        e40.j1();
                        throw null;
                     }
                  }
               }

               // The counts go to fm_result_counts in the order completed, skipped, failed,
               // pending, partial, and the string's placeholders must follow that order.
               uj4.b(sc0.V(R.string.fm_result_counts, new Object[]{completedCount, skippedCount, failedCount, pendingCount, partialCount}, compose), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, compose, 0, 0, 262142);
               // The ToggleStateAction with byte 28 over detailsExpanded is rebuilt when
               // compose.f(detailsExpanded) reports true or the slot holds the marker. It goes to
               // r9.m with nx0.Q as the button content.
               boolean expandedChanged = compose.f(detailsExpanded);
               Object toggleDetails = compose.Q();
               if (expandedChanged || toggleDetails == empty) {
                  toggleDetails = new ToggleStateAction(detailsExpanded, (byte)28);
                  compose.l0(toggleDetails);
               }

               r9.m((Function0)toggleDetails, null, false, null, null, null, nx0.Q, compose, 805306368, 510);
               // The item list is composed only while detailsExpanded holds true.
               // OperationItemsContent with byte 3 is rebuilt when compose.f(operation) reports
               // true or the slot holds the marker.
               if ((Boolean)detailsExpanded.getValue()) {
                  compose.c0(-146913932);
                  s62 listModifier = ul3.f(ul3.a, 0.0F, 240.0F, 1);
                  boolean operationChanged = compose.f(operation);
                  Object listContent = compose.Q();
                  if (operationChanged || listContent == empty) {
                     listContent = new OperationItemsContent(operation, (byte)3);
                     compose.l0(listContent);
                  }

                  sb0.b(6, 510, null, null, null, null, (Function1)listContent, compose, null, listModifier, null, false);
                  compose.p(false);
               } else {
                  compose.c0(-258816824);
                  compose.p(false);
               }

               // Cancel is offered only while isActive() is true and the phase is not COMMITTING.
               // An inactive or committing operation gets an empty c0 group instead.
               if (operation.isActive() && phase != FileOperationPhase.COMMITTING) {
                  compose.c0(-146894967);
                  r9.m(cancelAction, null, false, null, null, null, nx0.R, compose, 805306368, 510);
               } else {
                  compose.c0(-258700760);
               }

               compose.p(false);
               // Closes the card group opened at the top of this case. The compose.W() below runs
               // only when compose.T returned false.
               compose.p(true);
               return unit;
            }

            compose.W();
            return unit;
         }
         // Case 3 draws the terminal font picker: a text field anchored through yt0.b that shows
         // the current font name, and a menu whose open flag lives in the tertiary q92. Its items
         // come from MenuItemsContent over onSelect and that q92.
         case 3: {
            TerminalAppearance settings = (TerminalAppearance)primary;
            q92 menuExpanded = (q92)tertiary;
            ModeDispatcher onSelect = (ModeDispatcher)secondary;
            yt0 dropdown = (yt0)o1;
            r51 compose = (r51)o2;
            int bits = (Integer)o3;
            dropdown.getClass();
            // In this flag test the scope is checked with compose.h(dropdown) when bit 8 is set
            // and with compose.f(dropdown) otherwise, before 4 or 2 is merged in.
            if ((bits & 6) == 0) {
               bits |= ((bits & 8) == 0 ? compose.f(dropdown) : compose.h(dropdown)) ? 4 : 2;
            }

            if (compose.T(bits & 1, (bits & 0x13) != 18)) {
               // Ordinals 0, 1 and 2 each map to their own terminal_font_ string. Any other
               // ordinal calls kq1.b() and returns null, so a new font constant needs a branch
               // here.
               int ordinal = settings.font.ordinal();
               int fontLabel;
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        kq1.b();
                        return null;
                     }

                     fontLabel = R.string.terminal_font_fira_code;
                  } else {
                     fontLabel = R.string.terminal_font_jetbrains_mono_nl;
                  }
               } else {
                  fontLabel = R.string.terminal_font_cascadia_mono_pl;
               }

               String fontName = sc0.U(fontLabel, compose);
               s62 anchorModifier = yt0.b(dropdown, w10.z(ul3.a, "terminal_font_dropdown"));
               // The FunctionDispatch with byte 15 that serves as the field's value-change
               // callback is built only when compose.Q() returns the marker. It captures nothing,
               // so no change check is made.
               Object onValueChange = compose.Q();
               if (onValueChange == empty) {
                  onValueChange = new FunctionDispatch((byte)15);
                  compose.l0(onValueChange);
               }

               tc0.j(fontName, (Function1)onValueChange, anchorModifier, false, true, null, TerminalSettingsLabels.fontLabel, nn.W(-211003081, new DropdownIconContent(menuExpanded, (byte)21), compose), null, false, null, null, null, false, 0, 0, null, null, compose, 806903856, 0, 8388008);
               boolean expanded = (Boolean)menuExpanded.getValue();
               boolean menuChanged = compose.f(menuExpanded);
               Object onDismiss = compose.Q();
               if (menuChanged || onDismiss == empty) {
                  onDismiss = new CloseMenuAction(menuExpanded, (byte)18);
                  compose.l0(onDismiss);
               }

               // The last argument is 6 | ((bits << 3) & 0x70). For example, bits 4 gives 6 | 32 =
               // 38, and bits 2 gives 6 | 16 = 22. Bits 18 also gives 22, because 144 & 0x70 is
               // 16.
               dropdown.a(expanded, (Function0)onDismiss, null, null, false, null, 0L, 0.0F, nn.W(-596553602, new MenuItemsContent(onSelect, menuExpanded, (byte)13), compose), compose, 0, 6 | bits << 3 & 0x70);
            } else {
               compose.W();
            }

            return unit;
         }
         // Case 4 mirrors case 3 for the terminal theme. The field text comes from
         // TerminalThemes.displayName with the theme and the custom colors, and the dispatch,
         // dismiss and menu bytes are 14, 17 and 12 instead of 15, 18 and 13.
         case 4: {
            TerminalAppearance settings = (TerminalAppearance)primary;
            q92 menuExpanded = (q92)tertiary;
            ModeDispatcher onSelect = (ModeDispatcher)secondary;
            yt0 dropdown = (yt0)o1;
            r51 compose = (r51)o2;
            int bits = (Integer)o3;
            dropdown.getClass();
            if ((bits & 6) == 0) {
               bits |= ((bits & 8) == 0 ? compose.f(dropdown) : compose.h(dropdown)) ? 4 : 2;
            }

            if (compose.T(bits & 1, (bits & 0x13) != 18)) {
               String themeName = TerminalThemes.displayName(settings.theme, settings.customColors, compose, 0);
               s62 anchorModifier = yt0.b(dropdown, w10.z(ul3.a, "terminal_theme_dropdown"));
               Object onValueChange = compose.Q();
               if (onValueChange == empty) {
                  onValueChange = new FunctionDispatch((byte)14);
                  compose.l0(onValueChange);
               }

               tc0.j(themeName, (Function1)onValueChange, anchorModifier, false, true, null, TerminalSettingsLabels.themeLabel, nn.W(-1451046610, new DropdownIconContent(menuExpanded, (byte)20), compose), null, false, null, null, null, false, 0, 0, null, null, compose, 806903856, 0, 8388008);
               boolean expanded = (Boolean)menuExpanded.getValue();
               boolean menuChanged = compose.f(menuExpanded);
               Object onDismiss = compose.Q();
               if (menuChanged || onDismiss == empty) {
                  onDismiss = new CloseMenuAction(menuExpanded, (byte)17);
                  compose.l0(onDismiss);
               }

               dropdown.a(expanded, (Function0)onDismiss, null, null, false, null, 0L, 0.0F, nn.W(1697057461, new MenuItemsContent(onSelect, menuExpanded, (byte)12), compose), compose, 0, 6 | bits << 3 & 0x70);
            } else {
               compose.W();
            }

            return unit;
         }
         // Case 5 is the shortcut special-key picker. ShortcutKeys.label gives the text and nx0.f0
         // is the field label, and the tc0.j call passes true in its fourteenth slot and uses
         // different flag words from cases 3 and 4.
         case 5: {
            ShortcutKey key = (ShortcutKey)primary;
            q92 menuExpanded = (q92)tertiary;
            Function1 onSelect = (Function1)secondary;
            yt0 dropdown = (yt0)o1;
            r51 compose = (r51)o2;
            int bits = (Integer)o3;
            dropdown.getClass();
            if ((bits & 6) == 0) {
               bits |= ((bits & 8) == 0 ? compose.f(dropdown) : compose.h(dropdown)) ? 4 : 2;
            }

            if (compose.T(bits & 1, (bits & 0x13) != 18)) {
               String keyLabel = ShortcutKeys.label(key);
               s62 anchorModifier = yt0.b(dropdown, w10.z(ul3.a, "terminal_shortcut_special_key"));
               Object onValueChange = compose.Q();
               if (onValueChange == empty) {
                  onValueChange = new FunctionDispatch((byte)27);
                  compose.l0(onValueChange);
               }

               tc0.j(keyLabel, (Function1)onValueChange, anchorModifier, false, true, null, nx0.f0, nn.W(1402552858, new DropdownIconContent(menuExpanded, (byte)25), compose), null, false, null, null, null, true, 0, 0, null, null, compose, 806903856, 12582912, 8256936);
               boolean expanded = (Boolean)menuExpanded.getValue();
               // The DismissMenuAction with byte 11 is built only when the slot holds the marker,
               // without the compose.f(menuExpanded) check that cases 3 and 4 make. dropdown.a
               // also gets 48 rather than 0 as its second-to-last argument.
               Object onDismiss = compose.Q();
               if (onDismiss == empty) {
                  onDismiss = new DismissMenuAction(menuExpanded, (byte)11);
                  compose.l0(onDismiss);
               }

               dropdown.a(expanded, (Function0)onDismiss, null, null, false, null, 0L, 0.0F, nn.W(1916530547, new MenuItemsContent(onSelect, menuExpanded, (byte)15), compose), compose, 48, 6 | bits << 3 & 0x70);
            } else {
               compose.W();
            }

            return unit;
         }
         case 6:
            return this.renderTsnetDevice(o1, o2, o3);
         // Case 7 draws two buttons for the mosh command held in primary: an edit button tagged
         // host_editor_mosh_edit_full and a reset button tagged host_editor_mosh_reset.
         case 7: {
            q92 editState = (q92)tertiary;
            String moshCommand = (String)primary;
            Function1 onReset = (Function1)secondary;
            mz0 row = (mz0)o1;
            r51 compose = (r51)o2;
            int bits = (Integer)o3;
            row.getClass();
            if (compose.T(bits & 1, (bits & 0x11) != 16)) {
               // EditMoshAction with byte 4 captures both moshCommand and editState, so it is
               // rebuilt when either compose.f check reports true. The | operator keeps both
               // checks running on every pass.
               boolean changed = compose.f(editState) | compose.f(moshCommand);
               Object editAction = compose.Q();
               if (changed || editAction == empty) {
                  editAction = new EditMoshAction(moshCommand, editState, (byte)4);
                  compose.l0(editAction);
               }

               r9.m((Function0)editAction, w10.z(tokens, "host_editor_mosh_edit_full"), false, null, null, null, ScreenContent.editFullContent, compose, 805306416, 508);
               // The reset button receives moshCommand != null as its third r9.m argument, where
               // the edit button passes false. ResetMoshAction wraps onReset and is rebuilt only
               // when compose.f(onReset) reports true or the slot holds the marker.
               boolean hasCommand = moshCommand != null;
               s62 resetModifier = w10.z(tokens, "host_editor_mosh_reset");
               boolean resetChanged = compose.f(onReset);
               Object resetAction = compose.Q();
               if (resetChanged || resetAction == empty) {
                  resetAction = new ResetMoshAction(onReset, (byte)1);
                  compose.l0(resetAction);
               }

               r9.m((Function0)resetAction, resetModifier, hasCommand, null, null, null, ScreenContent.resetContent, compose, 805306416, 504);
            } else {
               compose.W();
            }

            return unit;
         }
         case 8:
            return this.renderSortModes(o1, o2, o3);
         case 9:
            return this.renderPlaceholder(o1, o2, o3);
         case 10:
            return this.renderTextRow(o1, o2, o3);
         case 11:
            return this.renderResponsiveColumns(o1, o2, o3);
         case 12:
            return this.renderTerminalSettings(o1, o2, o3);
         // Any caseIndex outside 0 to 12 lands here. It builds a transfer progress row through
         // ProgressRows.row from the target, the progress's current, total and detail values, and
         // the item title, in that argument order.
         default: {
            TransferItem item = (TransferItem)primary;
            TransferProgress progress = (TransferProgress)secondary;
            ProgressTarget target = (ProgressTarget)tertiary;
            jq1 row = (jq1)o1;
            r51 compose = (r51)o2;
            int bits = (Integer)o3;
            row.getClass();
            if (compose.T(bits & 1, (bits & 0x11) != 16)) {
               String title = item.title;
               ProgressRows.row(target, progress.current, progress.total, progress.detail, title, compose, 0);
            } else {
               compose.W();
            }

            return unit;
         }
      }
   }

   /**
    * Case 8 content: one rb.b row per sort mode, in the fixed order MANUAL, LABEL, RECENT,
    * MOST_USED, each labelled from its ui_sort_mode_ string. The trailing content is a
    * ContentLambda built from the row's mode and currentSort. The click action is a SelectSortMode
    * with byte 18 over onSortChange, the mode and the q92 named strokeWidth.
    */
   private final Object renderSortModes(Object scope, Object composer, Object flags) {
      Function1 onSortChange = (Function1)this.primary;
      q92 strokeWidth = (q92)this.tertiary;
      SortMode currentSort = (SortMode)this.secondary;
      b50 column = (b50)scope;
      r51 compose = (r51)composer;
      int bits = (Integer)flags;
      column.getClass();
      if (compose.T(bits & 1, (bits & 0x11) != 16)) {
         // e40.a1 receives the four pairs as an array, and its result is iterated as a list of
         // Pair. Adding a mode means adding a pair here with its string resource.
         for (Pair mode : (List<Pair>)e40.a1(
            new Pair[]{
               new Pair(
                  SortMode.MANUAL,
                  R.string.ui_sort_mode_manual
               ),
               new Pair(
                  SortMode.LABEL,
                  R.string.ui_sort_mode_label
               ),
               new Pair(
                  SortMode.RECENT,
                  R.string.ui_sort_mode_recent
               ),
               new Pair(
                  SortMode.MOST_USED,
                  R.string.ui_sort_mode_most_used
               )
            }
         )) {
            SortMode sortMode = (SortMode)mode.getFirst();
            int labelRes = ((Number)mode.getSecond()).intValue();
            o60 labelContent = nn.W(1074510896, new RowContent((byte)3, labelRes), compose);
            // The change check passes the mode's ordinal to compose.d rather than the mode object,
            // so the click action is rebuilt when the callback or the ordinal check reports a
            // change.
            boolean changed = compose.f(onSortChange) | compose.d(sortMode.ordinal());
            Object onSortClick = compose.Q();
            if (changed || onSortClick == c80.a) {
               onSortClick = new SelectSortMode(onSortChange, sortMode, strokeWidth, (byte)18);
               compose.l0(onSortClick);
            }

            rb.b(labelContent, (Function0)onSortClick, null, nn.W(1111506099, new ContentLambda(sortMode, currentSort, (byte)4), compose), false, null, null, compose, 3078, 500);
         }
      } else {
         compose.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Case 9 content: a single r9.b button drawn with ComposeUtils.resetButtonContent. Its third
    * argument, bulkModifier.isEmpty() ^ true, equals !isEmpty(), so an empty list in primary gives
    * false and a list with one or more entries gives true.
    */
   private final Object renderPlaceholder(Object scope, Object composer, Object flags) {
      q92 hideConfirm = (q92)this.tertiary;
      Collection bulkModifier = (List)this.primary;
      q92 pendingBulkDelete = (q92)this.secondary;
      jq1 row = (jq1)scope;
      r51 compose = (r51)composer;
      int bits = (Integer)flags;
      row.getClass();
      if (compose.T(bits & 1, (bits & 0x11) != 16)) {
         // The ResetHandler with byte 1 captures both pendingBulkDelete and hideConfirm, but only
         // compose.f(hideConfirm) takes part in the change check.
         boolean modalHeader = compose.f(hideConfirm);
         Object hideAction = compose.Q();
         if (modalHeader || hideAction == c80.a) {
            hideAction = new ResetHandler(pendingBulkDelete, hideConfirm, (byte)1);
            compose.l0(hideAction);
         }

         r9.b(
            (Function0)hideAction,
            null,
            bulkModifier.isEmpty() ^ true,
            null,
            null,
            null,
            null,
            null,
            ComposeUtils.resetButtonContent,
            compose,
            805306368,
            506
         );
      } else {
         compose.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Case 10 content: one rb.b row whose label is HostLabelContent over the secondary string. Its
    * click action is a SaveFieldHandler with byte 6 over onUpdate and the q92 fieldId, rebuilt
    * when compose.f reports true for either one.
    */
   private final Object renderTextRow(Object scope, Object composer, Object flags) {
      q92 fieldId = (q92)this.tertiary;
      Function0 onUpdate = (Function0)this.primary;
      String label = (String)this.secondary;
      b50 column = (b50)scope;
      r51 compose = (r51)composer;
      int bits = (Integer)flags;
      column.getClass();
      if (compose.T(bits & 1, (bits & 0x11) != 16)) {
         o60 labelContent = nn.W(57389455, new HostLabelContent(label, (byte)14), compose);
         boolean changed = compose.f(fieldId) | compose.f(onUpdate);
         Object menuOpenHandler = compose.Q();
         if (changed || menuOpenHandler == c80.a) {
            menuOpenHandler = new SaveFieldHandler(onUpdate, fieldId, (byte)6);
            compose.l0(menuOpenHandler);
         }

         rb.b(labelContent, (Function0)menuOpenHandler, null, null, false, null, null, compose, 6, 508);
      } else {
         compose.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Case 11 content: five resource sections, three in trackComposition and two in metricsFlow.
    * They are laid out in one column or in two side-by-side columns depending on the width test.
    * The sections are built from polledPeer in secondary, and the last one also uses
    * pairedDeviceName from tertiary.
    */
   private final Object renderResponsiveColumns(Object scope, Object composer, Object flags) {
      g70 modifierKey = mo0.E;
      g70 compositeHashKey = mo0.H;
      g70 composeStateKey = mo0.F;
      g70 scrollStateKey = mo0.G;
      oh0 density = (oh0)this.primary;
      ResourceOverview polledPeer = (ResourceOverview)this.secondary;
      q92 pairedDeviceName = (q92)this.tertiary;
      aw container = (aw)scope;
      r51 compose = (r51)composer;
      int bits = (Integer)flags;
      kt defaultColorContent = mo0.s;
      container.getClass();
      // Uses the same 4-or-2 merge as case 0, based on compose.f(container).
      if ((bits & 6) == 0) {
         byte wide;
         if (compose.f(container)) {
            wide = 4;
         } else {
            wide = 2;
         }

         bits |= wide;
      }

      if (compose.T(bits & 1, (bits & 0x13) != 18)) {
         // Two columns once the available width reaches 600 density units.
         int columnCount = 1;
         // The width is container.c() divided by density.o() before it reaches hk0.a with 600.0F.
         // For example, 1440 over a density of 2.0 gives 720.
         float maxWidth = container.c();
         float densityValue = density.o();
         if (hk0.a(maxWidth / densityValue, 600.0F) >= 0) {
            columnCount = 2;
         }

         // These two lists fix which sections share a column in the two-column layout, so moving a
         // lambda between them moves it across columns. The one-column path iterates d40.G1 of
         // both lists.
         List trackComposition = e40.a1(
            new Function2[]{
               nn.W(-1965965710, new ItemContent(polledPeer, (byte)2), compose),
               nn.W(-1651271087, new ItemContent(polledPeer, (byte)3), compose),
               nn.W(-1336576464, new ItemContent(polledPeer, (byte)4), compose)
            }
         );
         List metricsFlow = e40.a1(
            new Function2[]{
               nn.W(-115320924, new ItemContent(polledPeer, (byte)5), compose),
               nn.W(1658501059, new ContentLambda(polledPeer, pairedDeviceName, (byte)19), compose)
            }
         );
         p62 tokens = p62.a;
         am1 selectedAccent = pp1.X;
         // The c0 keys 488746580 and 489109280 separate the two layouts, and each is closed by the
         // final compose.p(false) of its branch.
         if (columnCount == 1) {
            compose.c0(488746580);
            s62 singleColumnModifier = w10.z(tokens, "resource_columns_1");
            a50 singleTrack = y40.a(new tk(8.0F, new x5((byte)1)), defaultColorContent, compose, 6);
            int compositeHashInt = Long.hashCode(compose.T);
            mk2 saveableState = compose.l();
            s62 configuredColumn = us4.J(compose, singleColumnModifier);
            w70.c.getClass();
            compose.f0();
            if (compose.S) {
               compose.k(selectedAccent);
            } else {
               compose.o0();
            }

            rh4.i(scrollStateKey, compose, singleTrack);
            rh4.i(composeStateKey, compose, saveableState);
            gp3.p(compositeHashInt, compose, compositeHashKey, compose);
            rh4.i(modifierKey, compose, configuredColumn);
            compose.c0(45598164);

            // Each section lambda is invoked with compose and 0, inside the c0(45598164) group
            // closed by the first compose.p(false) after the loop.
            for (Object content : d40.G1(trackComposition, metricsFlow)) {
               ((Function2)content).invoke(compose, 0);
            }

            compose.p(false);
            compose.p(true);
            compose.p(false);
         } else {
            compose.c0(489109280);
            s62 rowModifier = w10.z(tokens, "resource_columns_2");
            n43 rowScrollState = m43.a(new tk(8.0F, new x5((byte)1)), mo0.p, compose, 6);
            int rowCompositeHash = Long.hashCode(compose.T);
            mk2 rowSaveableState = compose.l();
            s62 configuredRow = us4.J(compose, rowModifier);
            w70.c.getClass();
            compose.f0();
            if (compose.S) {
               compose.k(selectedAccent);
            } else {
               compose.o0();
            }

            rh4.i(scrollStateKey, compose, rowScrollState);
            rh4.i(composeStateKey, compose, rowSaveableState);
            gp3.p(rowCompositeHash, compose, compositeHashKey, compose);
            rh4.i(modifierKey, compose, configuredRow);
            compose.c0(-688334614);

            // Each of the two lists becomes a column with an fq1(1.0F, true) modifier, so the
            // first column holds three sections and the second holds two. For each list, p(false)
            // closes the inner c0(405757110) group and p(true) then closes the column group.
            for (Object column : e40.a1(new List[]{trackComposition, metricsFlow})) {
               Iterable columnItems = (List)column;
               fq1 columnPadding = new fq1(1.0F, true);
               a50 columnScrollState = y40.a(
                  new tk(8.0F, new x5((byte)1)),
                  defaultColorContent,
                  compose,
                  6
               );
               int columnCompositeHash = Long.hashCode(compose.T);
               mk2 columnSaveableState = compose.l();
               s62 configuredColumn = us4.J(compose, columnPadding);
               w70.c.getClass();
               compose.f0();
               if (compose.S) {
                  compose.k(selectedAccent);
               } else {
                  compose.o0();
               }

               rh4.i(scrollStateKey, compose, columnScrollState);
               rh4.i(composeStateKey, compose, columnSaveableState);
               gp3.p(columnCompositeHash, compose, compositeHashKey, compose);
               rh4.i(modifierKey, compose, configuredColumn);
               compose.c0(405757110);

               for (Object content : columnItems) {
                  ((Function2)content).invoke(compose, 0);
               }

               compose.p(false);
               compose.p(true);
            }

            compose.p(false);
            compose.p(true);
            compose.p(false);
         }
      } else {
         compose.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Case 12 content: the terminal settings in the order scrollback selector, bold-as-bright
    * switch, URL detection switch, keep-screen-on switch and pinch-zoom selector. Values come from
    * the ThemeState in primary and each handler from TerminalSettingsCallbacks in secondary. The
    * tertiary string is joined through gp3.x onto the scrollback, bold and URL subtitles, but not
    * onto the keep-screen-on or zoom subtitles.
    */
   private final Object renderTerminalSettings(Object scope, Object composer, Object flags) {
      ThemeState appearance = (ThemeState)this.primary;
      TerminalSettingsCallbacks callbacks = (TerminalSettingsCallbacks)this.secondary;
      String scrollbackSuffix = (String)this.tertiary;
      b50 column = (b50)scope;
      r51 compose = (r51)composer;
      int bits = (Integer)flags;
      column.getClass();
      if (compose.T(bits & 1, (bits & 0x11) != 16)) {
         String scrollbackTitle = sc0.U(R.string.settings_terminal_scrollback_title, compose);
         List scrollbackOptionsBase = ThemeState.scrollbackOptions;
         int scrollbackValue = appearance.scrollbackLines;
         float pinchValue = appearance.pinchZoom;
         List scrollbackOptions = ThemeState.scrollbackOptions;
         Integer scrollbackCandidate = scrollbackValue;
         scrollbackOptions.getClass();
         // A custom value inside the allowed range is added to the offered options.
         if (!scrollbackOptions.contains(scrollbackCandidate) && 200 <= scrollbackValue && scrollbackValue < 10001) {
            scrollbackOptions = d40.N1(d40.H1(scrollbackOptions, scrollbackCandidate));
         }

         int scrollbackSelected = appearance.scrollbackLines;
         ModeDispatcher scrollbackHandler = callbacks.scrollbackHandler;
         String scrollbackSubtitle = gp3.x(
            sc0.U(R.string.settings_terminal_scrollback_summary, compose), " ", scrollbackSuffix
         );
         p62 tokens = p62.a;
         s62 scrollbackModifier = w10.z(tokens, "settings_scrollback_control");
         Integer scrollbackSelectedValue = scrollbackSelected;
         OptionFormatter scrollbackFormatter = new OptionFormatter((byte)5);
         Object cycleAction = compose.Q();
         // The local named compositeHash holds the c80.a marker and is reused for the zoom check
         // below. FunctionDispatch bytes 24 and 25 are built only when the slot holds that marker.
         pw4 compositeHash = c80.a;
         if (cycleAction == compositeHash) {
            cycleAction = new FunctionDispatch((byte)24);
            compose.l0(cycleAction);
         }

         CoroutineBuilders.optionSelector(
            scrollbackTitle,
            scrollbackOptions,
            scrollbackSelectedValue,
            scrollbackFormatter,
            scrollbackHandler,
            scrollbackModifier,
            scrollbackSubtitle,
            false,
            (Function1)cycleAction,
            compose,
            100859904,
            128
         );
         String boldTitle = sc0.U(R.string.settings_terminal_bold_as_bright_title, compose);
         String boldSubtitle = gp3.x(sc0.U(R.string.settings_terminal_bold_as_bright_summary, compose), " ", scrollbackSuffix);
         CoroutineBuilders.switchRow(
            boldTitle,
            appearance.boldAsBright,
            callbacks.boldHandler,
            w10.z(tokens, "settings_bold_as_bright_switch"),
            boldSubtitle,
            false,
            compose,
            3072,
            32
         );
         String urlTitle = sc0.U(R.string.settings_terminal_auto_detect_urls_title, compose);
         String urlSubtitle = gp3.x(sc0.U(R.string.settings_terminal_auto_detect_urls_summary, compose), " ", scrollbackSuffix);
         CoroutineBuilders.switchRow(
            urlTitle,
            appearance.autoDetectUrls,
            callbacks.urlHandler,
            w10.z(tokens, "settings_auto_detect_urls_switch"),
            urlSubtitle,
            false,
            compose,
            3072,
            32
         );
         String keepOnTitle = sc0.U(R.string.settings_terminal_keep_screen_on_title, compose);
         String keepOnSubtitle = sc0.U(R.string.settings_terminal_keep_screen_on_summary, compose);
         CoroutineBuilders.switchRow(
            keepOnTitle,
            appearance.keepScreenOn,
            callbacks.keepOnHandler,
            w10.z(tokens, "settings_keep_screen_on_switch"),
            keepOnSubtitle,
            false,
            compose,
            3072,
            32
         );
         String zoomTitle = sc0.U(R.string.settings_terminal_pinch_zoom_title, compose);
         List zoomOptionsBase = ThemeState.pinchZoomOptions;
         Float zoomCandidate = pinchValue;
         zoomOptionsBase.getClass();
         // Zoom uses an inclusive range of 1.5F to 5.0F, where the scrollback test has an
         // exclusive upper bound. For example, a stored 2.25F missing from pinchZoomOptions is
         // added, while 6.0F is not.
         List zoomOptions = !zoomOptionsBase.contains(zoomCandidate) && 1.5F <= pinchValue && pinchValue <= 5.0F
            ? d40.N1(d40.H1(zoomOptionsBase, zoomCandidate))
            : zoomOptionsBase;
         ZoomChangeHandler zoomHandler = callbacks.zoomHandler;
         String zoomSubtitle = sc0.U(R.string.settings_terminal_pinch_zoom_summary, compose);
         s62 zoomModifier = w10.z(tokens, "settings_pinch_zoom_control");
         Float zoomSelectedValue = pinchValue;
         OptionFormatter zoomFormatter = new OptionFormatter((byte)6);
         Object zoomCycleAction = compose.Q();
         if (zoomCycleAction == compositeHash) {
            zoomCycleAction = new FunctionDispatch((byte)25);
            compose.l0(zoomCycleAction);
         }

         CoroutineBuilders.optionSelector(
            zoomTitle,
            zoomOptions,
            zoomSelectedValue,
            zoomFormatter,
            zoomHandler,
            zoomModifier,
            zoomSubtitle,
            false,
            (Function1)zoomCycleAction,
            compose,
            100859904,
            128
         );
      } else {
         compose.W();
      }

      return Unit.INSTANCE;
   }

   /**
    * Case 6 content: one device row built from the FieldRecord in primary. It holds r9.e fed by
    * online, a weighted details column with the display name and a detail line, r9.j fed by
    * sshEnabled, and a connect button running the tertiary callback. The row modifier passes
    * online and the secondary toggleHandler into uj1.D.
    */
   private final Object renderTsnetDevice(Object scope, Object composer, Object flags) {
      FieldRecord fieldRecord = (FieldRecord)this.primary;
      Function0 toggleHandler = (Function0)this.secondary;
      Function0 connectHandler = (Function0)this.tertiary;
      b50 sortScope = (b50)scope;
      r51 compose = (r51)composer;
      int bits = (Integer)flags;
      sortScope.getClass();
      if (compose.T(bits & 1, (bits & 0x11) != 16)) {
         ww0 fillWidth = ul3.a;
         boolean online = fieldRecord.online;
         String nodeId = fieldRecord.nodeId;
         s62 rowModifier = r9.N(
            uj1.D(fillWidth, online, null, null, toggleHandler, 14),
            16.0F,
            12.0F,
            8.0F,
            12.0F
         );
         lt defaultColorContent = mo0.q;
         n43 rowPolicy = m43.a(nx0.b, defaultColorContent, compose, 48);
         int stateSpecValue = Long.hashCode(compose.T);
         mk2 saveableState = compose.l();
         s62 configuredRow = us4.J(compose, rowModifier);
         w70.c.getClass();
         compose.f0();
         am1 selectedAccent = pp1.X;
         if (compose.S) {
            compose.k(selectedAccent);
         } else {
            compose.o0();
         }

         g70 scrollStateKey = mo0.G;
         rh4.i(scrollStateKey, compose, rowPolicy);
         g70 composeStateKey = mo0.F;
         rh4.i(composeStateKey, compose, saveableState);
         Integer compositeHashValue = stateSpecValue;
         g70 compositeHashKey = mo0.H;
         rh4.i(compositeHashKey, compose, compositeHashValue);
         rh4.g(compose);
         g70 modifierKey = mo0.E;
         rh4.i(modifierKey, compose, configuredRow);
         r9.e(0, compose, online);
         p62 tokens = p62.a;
         qc0.f(compose, ul3.m(tokens, 12.0F));
         fq1 detailsWeight = new fq1(1.0F, true);
         a50 detailsPolicy = y40.a(new tk(4.0F, new x5((byte)1)), mo0.s, compose, 6);
         int detailsHash = Long.hashCode(compose.T);
         mk2 detailsState = compose.l();
         s62 configuredDetails = us4.J(compose, detailsWeight);
         compose.f0();
         if (compose.S) {
            compose.k(selectedAccent);
         } else {
            compose.o0();
         }

         rh4.i(scrollStateKey, compose, detailsPolicy);
         rh4.i(composeStateKey, compose, detailsState);
         gp3.p(detailsHash, compose, compositeHashKey, compose);
         rh4.i(modifierKey, compose, configuredDetails);
         String displayName = fieldRecord.displayName();
         hn0 themeLocal = uq4.a;
         uj4.b(displayName, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((sq4)compose.j(themeLocal)).j, compose, 0, 24960, 110590);
         String[] detailParts = new String[3];
         String hostName = fieldRecord.hostName;
         // Detail slot 0 holds the host name, or null when e74.q0(hostName) returns true. Slot 1
         // comes from d40.y1 over ipAddresses, and slot 2 holds the status chosen below.
         detailParts[0] = e74.q0(hostName) ? null : hostName;
         ((Object[])detailParts)[1] = d40.y1(fieldRecord.ipAddresses);
         String status;
         // Online takes priority over lastSeenMillis, and an offline record with lastSeenMillis of
         // zero or less gets the offline string. The last-seen text comes from
         // DateUtils.getRelativeTimeSpanString against the current time, with a minimum resolution
         // of 60000 ms, one minute.
         if (online) {
            status = t13.i(compose, 1783723447, R.string.embedded_tsnet_device_online, compose, false);
         } else if (fieldRecord.lastSeenMillis > 0L) {
            compose.c0(1783726596);
            status = sc0.V(
               R.string.embedded_tsnet_device_last_seen,
               new Object[]{DateUtils.getRelativeTimeSpanString(fieldRecord.lastSeenMillis, System.currentTimeMillis(), 60000L).toString()},
               compose
            );
            compose.p(false);
         } else {
            status = t13.i(compose, 1783735064, R.string.embedded_tsnet_device_offline, compose, false);
         }

         detailParts[2] = status;
         // The three parts go through fl.v0 and are joined by d40.C1 with " · " as the separator,
         // keeping the order host name, addresses, status.
         String deviceDetails = d40.C1(fl.v0(detailParts), " · ", null, null, null, 62);
         lk4 onSurfaceLabel = ((sq4)compose.j(themeLocal)).l;
         long themeContentId = ((o40)compose.j(q40.a)).s;
         uj4.b(deviceDetails, null, themeContentId, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, onSurfaceLabel, compose, 0, 24960, 110586);
         // The test tags append nodeId to embedded_tsnet_device_ssh_ and
         // embedded_tsnet_device_connect_, so each row's tags are distinct as long as the node ids
         // differ.
         r9.j(fieldRecord.sshEnabled, w10.z(tokens, "embedded_tsnet_device_ssh_".concat(nodeId)), compose, 0);
         compose.p(true);
         boolean booleanValue = fieldRecord.online;
         // The connect button's third argument reads fieldRecord.online again, the same value
         // passed to r9.e and uj1.D above.
         r9.m(connectHandler, w10.z(tokens, "embedded_tsnet_device_connect_".concat(nodeId)), booleanValue, null, null, null, nn.w, compose, 805306368, 504);
         compose.p(true);
      } else {
         compose.W();
      }

      return Unit.INSTANCE;
   }

}
