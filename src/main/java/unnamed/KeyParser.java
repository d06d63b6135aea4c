/*
 * Parses terminal shortcut items from JSON objects and builds the default shortcut row. parseItem
 * reads an item's id, visibility, label and action object, and hands the action to parseAction.
 * parseAction chooses by the type string among special key, modifier, text, chord and paste
 * actions, and returns null for anything it does not recognise. parseItem turns any exception into
 * a null result instead of letting it propagate. defaultItems orders the built-in key bindings by
 * the ids listed in defaultKeys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.collections.builders.SetBuilder;

public abstract class KeyParser {
  /**
   * Fixed order of ids for defaultItems; each id is looked up among the default key bindings.
   */
  public static final List defaultKeys = ChannelFactory.asList(new String[]{
    "default-paste", "default-modifier-ctrl", "default-modifier-alt", "default-modifier-shift",
     "default-escape",
    "default-tab", "default-ctrl-c", "default-ctrl-d", "default-ctrl-l", "default-ctrl-z",
    "default-up", "default-down", "default-left", "default-right", "default-pipe",
    "default-tilde",
    "default-slash"});

  public static ShortcutAction parseAction(JSONObject json) throws JSONException {
    String type = json.optString("type");
    if (type != null) {
      // Each case also checks equals, since different strings can share a hash; a mismatch breaks
      // out to the null return.
      switch (type.hashCode()) {
        case -2008465223:
          if (type.equals("special")) {
            String keyName = json.optString("key");
            SpecialKey.LOOKUP.getClass();
            SpecialKey specialKey = KeyLookup.specialKeyFor(keyName);
            // An unknown key name yields no key, and the whole action is rejected.
            if (specialKey != null) {
              return new SpecialKeyAction(specialKey);
            }
          }
          break;
        case -615513385:
          if (type.equals("modifier")) {
            String modifierName = json.optString("modifier");
            SortableItem.LOOKUP.getClass();
            SortableItem modifier = KeyLookup.modifierFor(modifierName);
            if (modifier != null) {
              return new ModifierAction(modifier);
            }
          }
          break;
        case 3556653:
          if (type.equals("text")) {
            // getString throws when value is missing, unlike the optString calls used elsewhere;
            // parseItem turns that throw into null.
            String string = json.getString("value");
            Objects.requireNonNull(string);
            return new TextValue(string);
          }
          break;
        case 94637148:
          if (type.equals("chord")) {
            // getJSONArray throws if modifiers is absent, but unknown modifier names inside it are
            // skipped and do not reject the chord.
            JSONArray modifierNames = json.getJSONArray("modifiers");
            SetBuilder modifiers = new SetBuilder();
            int length = modifierNames.length();
            for (int i = 0; i < length; i++) {
              String modifierName = modifierNames.optString(i);
              SortableItem.LOOKUP.getClass();
              SortableItem modifier = KeyLookup.modifierFor(modifierName);
              if (modifier != null) {
                modifiers.add(modifier);
              }
            }
            // Duplicate modifiers collapse into one entry in the set.
            Set builtModifiers = CoroutineScope2.build(modifiers);
            JSONObject keyJson = json.getJSONObject("key");
            keyJson.getClass();
            String keyType = keyJson.optString("type");
            ChordKey chordKey = null;
            if (Objects2.areEqual(keyType, "character")) {
              String value = keyJson.optString("value");
              // Only a value of exactly one character forms a character key; "ab" leaves chordKey
              // null, which rejects the chord.
              if (value.length() != 1) {
                value = null;
              }
              if (value != null) {
                char character = StringSplitKt.singleChar(value);
                chordKey = new CharacterKey(character);
              }
            } else if (Objects2.areEqual(keyType, "special")) {
              String value = keyJson.optString("value");
              SpecialKey.LOOKUP.getClass();
              SpecialKey specialKey = KeyLookup.specialKeyFor(value);
              if (specialKey != null) {
                chordKey = new SpecialChordKey(specialKey);
              }
            }
            // A key type other than character or special also leaves chordKey null.
            if (chordKey != null) {
              return new KeyChord(builtModifiers, chordKey);
            }
          }
          break;
        case 106438291:
          if (type.equals("paste")) {
            return PasteAction.INSTANCE;
          }
          break;
      }
    }
    return null;
  }

  public static TerminalShortcutItem parseItem(JSONObject json) {
    Object result;
    try {
      if (json != null) {
        String id = json.getString("id");
        id.getClass();
        // visible defaults to true when absent.
        boolean visible = json.optBoolean("visible", true);
        String label = json.optString("label", "");
        // isNull is also true when the key is absent, so a missing or JSON-null label ends up null
        // and the "" default is overwritten.
        if (json.isNull("label")) {
          label = null;
        }
        JSONObject actionJson = json.getJSONObject("action");
        actionJson.getClass();
        ShortcutAction action = parseAction(actionJson);
        // An unsupported action drops the item.
        if (action == null) {
          return null;
        }
        result = new TerminalShortcutItem(id, action, label, visible);
      } else {
        throw new IllegalArgumentException("Required value was null.");
      }
    } catch (Throwable th) {
      // Failures become a Result failure and are mapped to null below, so a malformed item is
      // skipped without throwing.
      result = new Result.Failure(th);
    }
    return (TerminalShortcutItem) (!(result instanceof Result.Failure) ? result : null);
  }

  public static ArrayList defaultItems() {
    Iterable<TerminalShortcutItem> iterable = TextResources.defaultKeyBindings().items;
    // The map is sized from the item count, with a floor of 16.
    int capacity = MapHelpers.capacityFor(ChannelFactory.sizeOrDefault(iterable, 10));
    if (capacity < 16) {
      capacity = 16;
    }
    LinkedHashMap itemsById = new LinkedHashMap(capacity);
    for (TerminalShortcutItem terminalShortcutItem : iterable) {
      itemsById.put(terminalShortcutItem.id, terminalShortcutItem);
    }
    List list = defaultKeys;
    ArrayList arrayList = new ArrayList(ChannelFactory.sizeOrDefault(list, 10));
    Iterator it = list.iterator();
    while (it.hasNext()) {
      // The result follows the order of defaultKeys, not the order of the bindings.
      arrayList.add((TerminalShortcutItem) MapHelpers.valueFor((String) it.next(), itemsById));
    }
    return arrayList;
  }
}
