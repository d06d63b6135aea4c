/*
 * Finds and creates entries under a document tree reached through a ContentResolver.
 * createDirectory lists a parent's children once and keeps them in childrenCache as a
 * name-to-entry map. Later calls for that parent are answered from the map, and each directory it
 * creates is added there. findDocumentByName lists the parent afresh on every call and neither
 * reads nor updates childrenCache. Both throw NotFoundException when the name belongs to an entry
 * of the other kind than the one asked for.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DocumentTreeCache {
    public final ContentResolver contentResolver;
    public final Uri rootUri;
    /**
     * Keyed by parent document Uri; each value maps child name to ChildEntry in listing order, so
     * with duplicate names the last listed entry is the one kept.
     */
    public final LinkedHashMap childrenCache;

    public DocumentTreeCache(ContentResolver contentResolver, Uri rootUri) {
        // Calling getClass() here only forces a NullPointerException when the root is null.
        rootUri.getClass();

        this.contentResolver = contentResolver;
        this.rootUri = rootUri;
        this.childrenCache = new LinkedHashMap();
    }

    public final Uri createDirectory(Uri parentDocumentUri, String name) throws IOException, TooManyEntriesException, NotFoundException {
        parentDocumentUri.getClass();
        name.getClass();

        // Once a parent is cached, its listing is not re-read here, so changes made to that folder
        // by other means are not seen through this map.
        Map entries = (Map)this.childrenCache.get(parentDocumentUri);
        if (entries == null) {

            // one more than the limit is requested so an oversized folder can be detected
            List entriesList = EqualityPolicy.listChildren(
                this.contentResolver, this.rootUri, parentDocumentUri, 2001, null
            );
            if (entriesList.size() > 2000) {
                throw new TooManyEntriesException();
            }

            LinkedHashMap insertedMap = new LinkedHashMap();

            Iterator iterator = entriesList.iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                insertedMap.put(((ChildEntry) entry).name, entry);
            }

            this.childrenCache.put(parentDocumentUri, insertedMap);

            entries = insertedMap;
        }

        // An existing directory of that name is returned instead of creating another; an existing
        // non-directory with the name yields NotFoundException.
        ChildEntry childEntry = (ChildEntry) entries.get(name);
        if (childEntry != null) {
            if (childEntry.directory) {
                return childEntry.uri;
            }
            throw new NotFoundException(null);
        }

        Uri createdUri;
        try {
            createdUri = DocumentsContract.createDocument(
                this.contentResolver, parentDocumentUri, "vnd.android.document/directory", name
            );
            if (createdUri == null) {
                throw new NotFoundException(null);
            }
        } catch (NotFoundException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new NotFoundException(exception);
        }

        String directoryMimeType = "vnd.android.document/directory";

        ChildEntry newEntry = new ChildEntry(createdUri, name, directoryMimeType, true, null, null);

        // Recording the new directory in the cached map lets a later call with the same name
        // return it without listing again.
        entries.put(name, newEntry);

        return createdUri;
    }

    public final Uri findDocumentByName(Uri parentDocumentUri, String name) throws IOException, NotFoundException {
        parentDocumentUri.getClass();

        List entriesList = EqualityPolicy.listChildren(
            this.contentResolver, this.rootUri, parentDocumentUri, 2001, null
        );

        // first child with the given name
        Iterator iterator = entriesList.iterator();
        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while (!Objects2.equal(((ChildEntry) element).name, name));

        ChildEntry targetEntry = (ChildEntry) element;
        if (targetEntry != null) {
            // A directory with the name counts as not found; only a non-directory yields its Uri,
            // and no match at all returns null.
            if (targetEntry.directory) {
                throw new NotFoundException(null);
            }
            return targetEntry.uri;
        }
        return null;
    }
}
