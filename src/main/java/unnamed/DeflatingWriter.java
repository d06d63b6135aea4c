/*
 * Wraps a source in a SinkStream and decides at construction whether output is deflated. Deflation
 * applies only when useCompression is false, option "f" is absent, "24" or "32", and option "o" is
 * absent. In that case the sink sits behind a DeflaterOutputStream and a BufferedOutputStream,
 * each with a 4096-byte buffer. The encoder finally writes through a PipeFilter built from this
 * writer and the source.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class DeflatingWriter {

    public final boolean useCompression;

    public final Map options;

    public final SinkStream sink;

    public final boolean compressed;

    public final Deflater deflater;

    public final OutputStream output;

    public final PipeFilter pipeFilter;

    public long bytesWritten;

    public MeasureScope encoder;

    public DeflatingWriter(Source source, boolean useCompression, Map options, String edEncoding) {
        this.useCompression = useCompression;
        this.options = options;
        source.getClass();
        SinkStream sink = new SinkStream(new SourceAdapter(source, (byte)1));
        this.sink = sink;
        // A missing "f" key yields null, which the list contains. Example: {f="24"} with no "o"
        // and useCompression false gives true, while f="16" or any "o" value gives false.
        boolean compressTermData = !useCompression && ChannelFactory.asList(new String[]{null, "24", "32"}).contains(this.options.get("f")) && this.options.get("o") == null;
        this.compressed = compressTermData;
        Deflater deflater = compressTermData ? new Deflater() : null;
        this.deflater = deflater;
        OutputStream outputStream = sink;
        if (deflater != null) {
            outputStream = new BufferedOutputStream(new DeflaterOutputStream(sink, deflater, 4096), 4096);
        }
        this.output = outputStream;
        this.encoder = new MeasureScope(outputStream);
        PipeFilter pipeFilter = new PipeFilter(this, source);
        this.pipeFilter = pipeFilter;
        this.encoder = new MeasureScope(pipeFilter);
    }
}
