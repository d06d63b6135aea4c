/*
 * Gathers many unrelated one-argument callbacks into one Function1 and chooses the body by the
 * kind byte. The bodies cover error message and cause lookup, resource key building, scroll
 * position and digest creation, and Activity lookup from a context. Others handle DNS resolution,
 * ruler bookkeeping for lookahead placement and simple field reads. Each branch casts its argument
 * to the type it needs, so a caller must pair each kind with the matching input. Any throwable,
 * checked or not, passes out unchanged through the generic rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One callback per kind. Kinds 2, 3, 5 to 8, 23 and 28 only return a constant, and an unlisted
 * kind reads a SessionRecord name.
 */
public final class TypeDispatchFunction implements Function1 {
   public final byte kind;

   /**
    * Ignores both arguments and always produces kind 5, which returns Unit.
    */
   public TypeDispatchFunction(int mask, ConstructorMarker marker) {
      this.kind = 5;
   }

   public TypeDispatchFunction(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         Unit unit = Unit.INSTANCE;
         switch (this.kind) {
            case 0: {
               Throwable error = (Throwable)value;
               String message = error.getMessage();
               // Falls back to toString when the message is null, so an error without a message
               // still yields its class name.
               return message == null ? error.toString() : message;
            }
            case 1:
               // Joins the fixed prefix app-language-option_ with the enum constant's name to form
               // a key.
               return HashUtils.concat("app-language-option_", ((AppLanguage)value).name());
            case 2:
               return null;
            case 3:
               return unit;
            case 4: {
               List list = (List)value;
               // Reads the first two list elements as numbers; a list with fewer than two elements
               // throws IndexOutOfBoundsException.
               return new ScrollPosition(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
            }
            case 5:
               return unit;
            case 6:
               return unit;
            case 7:
               return unit;
            case 8:
               return unit;
            case 9:
               return ((ValueHolder)value).value;
            case 10:
               return ((TerminalLine)value).plainText();
            case 11: {
               SaveableState node = (SaveableState)value;
               ThemeKey2 key = AndroidLocals.localContext;
               Activity activity = null;

               // unwrap the context until an Activity is found
               for (Context context = (Context)ComposeUtils.readLocal(node, key); context instanceof ContextWrapper; context = ((ContextWrapper)context).getBaseContext()) {
                  if (context instanceof Activity) {
                     activity = (Activity)context;
                     break;
                  }
               }

               return activity;
            }
            case 12: {
               Cursor cursor = (Cursor)value;
               // Returns the first column of the first row, or null for an empty cursor; the
               // cursor is not closed here.
               return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
            case 13: {
               // getAllByName can block on a DNS lookup and throws the checked
               // UnknownHostException, which leaves through rethrow.
               InetAddress[] addresses = InetAddress.getAllByName((String)value);
               return ArrayConversions.toList(addresses);
            }
            case 14: {
               PlacementRecord record = (PlacementRecord)value;
               // Acts only for a valid record whose placeable is not suppressed. If the result
               // provides rulers, only clearRulers runs. With no rulers and no header block, all
               // ruler state is dropped. Otherwise the scope and values are cleared, rulers are
               // observed, and the block is stored.
               if (record.isValid()) {
                  LookaheadPlaceable placeable = record.placeable;
                  if (!placeable.suppressed) {
                     Function1 block = record.result.getHeaderSource();
                     if (record.result.getRulers() != null) {
                        placeable.clearRulers();
                     } else if (block == null) {
                        placeable.rulerScope = null;
                        placeable.rulerValues = null;
                        placeable.rulerBlock = null;
                        placeable.clearRulers();
                     } else {
                        placeable.rulerScope = null;
                        placeable.rulerValues = null;
                        placeable.observeRulers(record, 9223372034707292159L, 0L);
                        placeable.rulerBlock = block;
                     }
                  }
               }

               return unit;
            }
            case 15: {
               PlacementRecord record = (PlacementRecord)value;
               if (record.isValid()) {
                  RulerKey key = record.key;
                  if (key != null) {
                     LookaheadPlaceable placeable = record.placeable;
                     java.util.Map entries = placeable.entriesByKey;
                     ElementSet removed = null;
                     // The key is removed from entriesByKey. Only if an entry was found is it also
                     // removed from pendingKeys, and then the removed set is invalidated on the
                     // placeable and on itself.
                     if (entries != null) {
                        removed = (ElementSet)entries.remove(key);
                     }

                     if (removed != null) {
                        ElementSet pending = placeable.pendingKeys;
                        if (pending != null) {
                           pending.remove(key);
                        }

                        placeable.invalidateEntry(removed);
                        removed.invalidate();
                     }
                  }
               }

               return unit;
            }
            case 16:
               // Each digest case copies the input to a fixed length of 32, 64 or 20 bytes,
               // padding with zeros when shorter and truncating when longer. For example, a
               // 40-byte input in kind 16 keeps its first 32 bytes. The trailing byte pairs 32
               // with 1, 64 with 2 and 20 with 0.
               return new DigestBytes(Arrays.copyOf((byte[])value, 32), (byte)1);
            case 17:
               return new DigestBytes(Arrays.copyOf((byte[])value, 64), (byte)2);
            case 18:
               return new DigestBytes(Arrays.copyOf((byte[])value, 32), (byte)1);
            case 19:
               return new DigestBytes(Arrays.copyOf((byte[])value, 64), (byte)2);
            case 20:
               return new DigestBytes(Arrays.copyOf((byte[])value, 20), (byte)0);
            case 21:
               return new DigestBytes(Arrays.copyOf((byte[])value, 20), (byte)0);
            case 22:
               return ((DataEntry)value).data;
            case 23:
               return unit;
            case 24: {
               Throwable error = (Throwable)value;
               Throwable cause = error.getCause();
               // A cause that is the error itself counts as none, so a self-referencing cause
               // yields null.
               return cause != null && cause != error ? cause : null;
            }
            case 25: {
               Throwable error = (Throwable)value;
               String simpleName = error.getClass().getSimpleName();
               // getSimpleName is blank for anonymous classes, so the part of the full name after
               // its last dot is used instead. For example, a.b.Foo$1 gives Foo$1; a name without
               // a dot is used whole.
               if (StringSplitKt.isBlank(simpleName)) {
                  String name = error.getClass().getName();
                  simpleName = StringSplitKt.substringAfterLast(name, '.', name);
               }

               DetailedError detailed;
               if (error instanceof DetailedError) {
                  detailed = (DetailedError)error;
               } else {
                  detailed = null;
               }

               String detail = null;
               if (detailed != null) {
                  String text = detailed.getDetail();
                  if (!StringSplitKt.isBlank(text)) {
                     detail = text;
                  }
               }

               // A non-blank detail from a DetailedError is appended in brackets; for example,
               // class Foo with detail bar gives Foo[bar].
               return detail != null ? new StringBuilder(simpleName).append("[").append(detail).append("]").toString() : simpleName;
            }
            case 26:
               return ((ProxySettings)value).value;
            case 27:
               SemanticsProps.setDescription((SemanticsReceiver)value, "");
               return unit;
            case 28:
               return unit;
            default:
               return ((SessionRecord)value).name;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
