/*
 * Runs one of three callbacks chosen by mode over six captured objects, each cast to the type that
 * mode expects. Mode 0 places each measured child of a box layout, mode 1 starts a PortForwardJob
 * in a coroutine scope when a URI arrives, and any other mode applies a compare-and-set style
 * update to a VaultSnapshot. That update returns null unless enabledSource is true and the
 * snapshot still agrees with the captured session, tracks and key. Otherwise it returns a new
 * snapshot with newTrack appended and the target session rewritten with newTrack's id.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FilterTask implements Function1 {
    public final byte mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public FilterTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte mode) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.mode) {
            case 0: {
                PlaceableItem[] placeables = (PlaceableItem[]) this.first;
                List measurables = (List) this.second;
                LayoutDirectionScope scope = (MeasureContext) this.third;
                IntBox boxWidth = (IntBox) this.fourth;
                IntBox boxHeight = (IntBox) this.fifth;
                BoxLayoutState boxState = (BoxLayoutState) this.sixth;
                PlacementContext placement = (PlacementContext) it;
                // placeables and measurables are paired by position, so measurables must hold at
                // least as many entries as placeables; the shared index keeps each child with its
                // own measurable.
                int index = 0;
                for (PlaceableItem placeable : placeables) {
                    BoxLayout.placeChild(placement, placeable, (MeasurableItem) measurables.get(index),
                            scope.getLayoutDirection(), boxWidth.value, boxHeight.value, boxState.alignment);
                    index++;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MutableValue mutableValue = (MutableValue) this.second;
                Context context = (Context) this.third;
                MutableValue mutableValueRef$ObjectRef = (MutableValue) this.fourth;
                MutableValue mutableValueRef$ObjectRef2 = (MutableValue) this.fifth;
                MutableValue mutableValueRef$ObjectRef3 = (MutableValue) this.sixth;
                Uri result2 = (Uri) it;
                // A null URI launches nothing, and the callback still returns Unit.
                if (result2 != null) {
                    ComposeUtilsKt.createLazyOrEagerDefault(
                            coroutineScope,
                            null,
                            null,
                            new PortForwardJob(
                                    mutableValue,
                                    context,
                                    result2,
                                    mutableValueRef$ObjectRef,
                                    mutableValueRef$ObjectRef2,
                                    mutableValueRef$ObjectRef3,
                                    null,
                                    (byte) 2),
                            3);
                }
                return Unit.INSTANCE;
            }
            default: {
                ValueSource enabledSource = (ValueSource) this.first;
                SessionRecord session = (SessionRecord) this.second;
                SessionRecord targetSession = (SessionRecord) this.third;
                TrackRef currentTrack = (TrackRef) this.fourth;
                TrackRef newTrack = (TrackRef) this.fifth;
                KeyEntry key = (KeyEntry) this.sixth;
                VaultSnapshot snapshot = (VaultSnapshot) it;
                // updated stays null on every early return, so null signals that the change was
                // not applied.
                VaultSnapshot updated = null;
                // The change is applied only while the snapshot still matches the expected state
                if ((Boolean) enabledSource.get()) {
                    List sessions = snapshot.sessions;
                    List keys = snapshot.keys;
                    String newKeyId = newTrack.keyId;
                    List tracks = snapshot.tracks;
                    // Rejects the change when a track with newTrack's id already exists, which
                    // prevents a duplicate track.
                    if (tracks == null || !tracks.isEmpty()) {
                        for (Object track : tracks) {
                            if (Objects2.equal(((TrackRef) track).id, newTrack.id)) {
                                return updated;
                            }
                        }
                    }
                    // The session must still reference the current track, or no track when
                    // currentTrack is null.
                    if (!Objects2.equal(session.trackId, currentTrack != null ? currentTrack.id : null)) {
                        return updated;
                    }
                    // The stored track with the same id must equal currentTrack, so a track that
                    // changed after it was captured blocks the update.
                    if (currentTrack != null) {
                        Object storedTrack = null;
                        for (Object track : tracks) {
                            if (Objects2.equal(((TrackRef) track).id, currentTrack.id)) {
                                storedTrack = track;
                                break;
                            }
                        }
                        if (!Objects2.equal(storedTrack, currentTrack)) {
                            return updated;
                        }
                    }
                    // currentTrack's key id and key's id must agree.
                    if (!Objects2.equal(currentTrack != null ? currentTrack.keyId : null, key != null ? key.id : null)) {
                        return updated;
                    }
                    if (key != null) {
                        Object storedEntry = null;
                        for (Object entry : keys) {
                            if (((KeyEntry) entry).id.equals(key.id)) {
                                storedEntry = entry;
                                break;
                            }
                        }
                        KeyEntry storedKey = (KeyEntry) storedEntry;
                        // The stored key is copied with key's timestamp before the comparison, so
                        // a timestamp difference alone is ignored, while any other changed field
                        // or a missing entry rejects the update.
                        if (!Objects2.equal(
                                storedKey != null
                                        ? KeyEntry.copy$default(storedKey, null, null, 0L, key.timestamp, 255)
                                        : null,
                                key)) {
                            return updated;
                        }
                    }
                    // newTrack must keep the same key id as the current track.
                    if (!Objects2.equal(newKeyId, currentTrack != null ? currentTrack.keyId : null)) {
                        return updated;
                    }
                    // A non-null new key id must exist among the snapshot's keys; an empty key
                    // list rejects at once.
                    if (newKeyId != null) {
                        if (keys != null && keys.isEmpty()) {
                            return updated;
                        }
                        boolean keyFound = false;
                        for (Object entry : keys) {
                            if (((KeyEntry) entry).id.equals(newKeyId)) {
                                keyFound = true;
                                break;
                            }
                        }
                        if (!keyFound) {
                            return updated;
                        }
                    }
                    // With a target session, a stored record with that id must exist and must
                    // equal targetSession once its active, position, timestamp and revision are
                    // copied in, so only those four fields may differ.
                    if (targetSession != null) {
                        Object storedRecord = null;
                        for (Object record : sessions) {
                            if (Objects2.equal(((SessionRecord) record).id, targetSession.id)) {
                                storedRecord = record;
                                break;
                            }
                        }
                        SessionRecord storedSession = (SessionRecord) storedRecord;
                        if (storedSession == null) {
                            return updated;
                        }
                        int position = targetSession.position;
                        boolean active = targetSession.active;
                        int revision = targetSession.revision;
                        if (!SessionRecord.copy$default(storedSession, null, null, null, active, position,
                                targetSession.timestamp, revision, 3211263).equals(targetSession)) {
                            return updated;
                        }
                    } else if (sessions == null || !sessions.isEmpty()) {
                        for (Object record : sessions) {
                            if (Objects2.equal(((SessionRecord) record).id, session.id)) {
                                return updated;
                            }
                        }
                    }
                    // Example: tracks [A], currentTrack A and newTrack B give newTracks [A, B];
                    // the sessions list keeps its order and size, and only the record matching
                    // targetSession is replaced by a copy carrying newTrack's id.
                    ArrayList newTracks = CollectionUtils.plus(tracks, newTrack);
                    ArrayList newSessions = new ArrayList<>(IterableUtils.collectionSizeOrDefault(sessions, 10));
                    for (SessionRecord record : (List<SessionRecord>) sessions) {
                        if (Objects2.equal(record.id, targetSession != null ? targetSession.id : null)) {
                            record = SessionRecord.copy$default(record, newTrack.id, null, null, false, 0, 0L, 0,
                                    4194047);
                        }
                        newSessions.add(record);
                    }
                    // Only newSessions and newTracks are passed to the snapshot copy; the other
                    // slots are passed null.
                    updated = VaultSnapshot.copy$default(snapshot, newSessions, null, null, null, null, null,
                            newTracks, 125);
                }
                return updated;
            }
        }
    }
}
