/*
 * Maps one input to one result, with the behaviour picked by kind: record copies, JSON parsing
 * into disk usage and network counters, byte counts, dispatching messages on a channel, decoding
 * SFTP responses and building settings keys. The SFTP cases read a ResponsePacket's type as the
 * SFTP protocol defines it: 101 status, 102 handle, 103 data, 104 name, 105 attributes. They
 * return Right on success, a ProtocolError, or whatever parseStatusResponse builds from a status.
 * Every exception thrown inside invoke reaches the caller through sneakyThrow.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SftpResponseMapper implements Function1 {
    public final byte kind;

    /**
     * The argument is ignored; this constructor always builds the kind 13 mapper, which decodes
     * READ responses.
     */
    public SftpResponseMapper(SftpResponseMapper sftpResponseMapper) {
        this.kind = 13;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str;
            Boolean bool = null;
            switch (this.kind) {
                case 0:
                    Record record = (Record) obj;
                    // Kinds 0 and 1 return copies of the Record made through copyWith$default.
                    // Kind 0 passes ErrorType.TIMEOUT and kind 1 passes null.
                    return Record.copyWith$default(record, false, ErrorType.TIMEOUT, 3);
                case 1:
                    Record record2 = (Record) obj;
                    return Record.copyWith$default(record2, false, null, 5);
                case 2:
                    JSONObject jSONObject = (JSONObject) obj;
                    String string = ParsingUtils.optString(jSONObject, "name");
                    // A missing name yields null for the whole entry, as does a capacity that
                    // ParsingUtils.capacity cannot build from total and available.
                    if (string == null) {
                        return null;
                    }
                    Capacity parseCapacity = ParsingUtils.capacity(ParsingUtils.optLong(jSONObject, "total"), ParsingUtils.optLong(jSONObject, "available"));
                    if (parseCapacity != null) {
                        return new DiskUsage(string, parseCapacity);
                    }
                    return null;
                case 3:
                    JSONObject jSONObject2 = (JSONObject) obj;
                    String string2 = ParsingUtils.optString(jSONObject2, "id");
                    String string3 = ParsingUtils.optString(jSONObject2, "name");
                    Long l = ParsingUtils.optLong(jSONObject2, "received");
                    Long l2 = ParsingUtils.optLong(jSONObject2, "sent");
                    // All four of id, name, received and sent are required; if any one is missing
                    // the result is null.
                    if (string2 == null || string3 == null || l == null || l2 == null) {
                        return null;
                    }
                    Object opt = jSONObject2.opt("virtual");
                    // The virtual flag is optional. Only a JSON boolean is kept; any other value,
                    // or no value, leaves it null.
                    if (opt instanceof Boolean) {
                        bool = (Boolean) opt;
                    }
                    return new ResourceNetworkCounter(string2, string3, l.longValue(), l2.longValue(), bool);
                case 4:
                    String str3 = (String) obj;
                    return e74.P0(str3, '\r');
                case 5:
                    // Counts the bytes between position and limit, not the buffer's capacity.
                    // Kinds 6 to 8 count byte array lengths instead.
                    return Integer.valueOf(((ByteBuffer) obj).remaining());
                case 6:
                    return Integer.valueOf(((byte[]) obj).length);
                case 7:
                    return Integer.valueOf(((byte[]) obj).length);
                case 8:
                    return Integer.valueOf(((byte[]) ((CacheEntryPair) obj).value).length);
                case 9:
                    MessageChannel messageChannel = (MessageChannel) obj;
                    // Kinds 9 and 10 do the same thing: they dispatch a fresh ControllerImpl with
                    // updatePending cleared.
                    ControllerImpl controllerImpl = new ControllerImpl(null);
                    controllerImpl.updatePending = false;
                    messageChannel.dispatch(controllerImpl);
                    return Unit.INSTANCE;
                case 10:
                    MessageChannel messageChannel2 = (MessageChannel) obj;
                    ControllerImpl controllerImpl2 = new ControllerImpl(null);
                    controllerImpl2.updatePending = false;
                    messageChannel2.dispatch(controllerImpl2);
                    return Unit.INSTANCE;
                case 11:
                    MessageChannel messageChannel3 = (MessageChannel) obj;
                    DataPacket dataPacket = new DataPacket(null);
                    ByteData byteData = new ByteData(null);
                    Charset charset = x10.c;
                    // The byte length comes from the same encoding as the bytes stored next, so
                    // length and bytes agree. finish is called only after both are set.
                    byte[] bytes = "sftp".getBytes(charset);
                    long length = bytes.length;
                    byteData.modified = true;
                    byteData.length = length;
                    byte[] bytes2 = "sftp".getBytes(charset);
                    byteData.modified = true;
                    byteData.bytes = bytes2;
                    byteData.finish();
                    dataPacket.data = byteData;
                    // The data is sent in a DataPacket with isChunk false.
                    dataPacket.isChunk = false;
                    messageChannel3.dispatch(dataPacket);
                    return Unit.INSTANCE;
                case 12:
                    ResponsePacket responsePacket = (ResponsePacket) obj;
                    // Only a status packet can report failure here: an OK status and any
                    // non-status type both count as success.
                    if (responsePacket.type == 101) {
                        ProtocolCodec protocolCodec = SftpChannel.DEFAULT_PACKET;
                        ByteBuffer payload = responsePacket.payload();
                        return ProtocolCodec.parseStatusCode(payload) == SftpStatus.OK ? new Right(Unit.INSTANCE) : ProtocolCodec.parseStatusResponse(responsePacket.payload());
                    }
                    return new Right(Unit.INSTANCE);
                case 13:
                    ResponsePacket responsePacket2 = (ResponsePacket) obj;
                    int i = responsePacket2.type;
                    if (i != 101) {
                        if (i == 103) {
                            ByteBuffer payload2 = responsePacket2.payload();
                            ArrayBackedBuffer arrayBackedBuffer = new ArrayBackedBuffer(payload2);
                            byte[] data;
                            try {
                                // The DATA payload starts with a length, which is checked against
                                // the bytes left before that many bytes are read. For example, 10
                                // bytes left and a declared length of 20 fail.
                                long readLength = arrayBackedBuffer.readLength();
                                // the declared length may not exceed what is left in the buffer
                                if (readLength > arrayBackedBuffer.size() - arrayBackedBuffer.buffer.position()) {
                                    throw new CertificateException2(Long.valueOf(readLength), arrayBackedBuffer, "/seq/0", (byte) 0);
                                }
                                data = arrayBackedBuffer.readBytes(readLength);
                            } catch (RuntimeException e) {
                                String message = e.getMessage();
                                if (message != null) {
                                    str = message;
                                } else {
                                    str = "Malformed SFTP DATA";
                                }
                                throw new SftpProtocolException(str);
                            }
                            return new Right(data);
                        } else {
                            // Any type other than status or data gives a ProtocolError whose
                            // message names the type.
                            return new ProtocolError(StringConcat.surround(i, "Unexpected response type ", " for READ"));
                        }
                    } else {
                        ProtocolCodec protocolCodec2 = SftpChannel.DEFAULT_PACKET;
                        ByteBuffer payload3 = responsePacket2.payload();
                        // An EOF status marks the end of the file and maps to Right(null). Any
                        // other status, OK included, goes to parseStatusResponse.
                        return ProtocolCodec.parseStatusCode(payload3) == SftpStatus.EOF ? new Right(null) : ProtocolCodec.parseStatusResponse(responsePacket2.payload());
                    }
                case 14:
                    ResponsePacket responsePacket3 = (ResponsePacket) obj;
                    int i2 = responsePacket3.type;
                    if (i2 != 101) {
                        if (i2 == 105) {
                            // An attributes packet is decoded by AttributeCodec. A status packet,
                            // whatever its code, is handed to parseStatusResponse below.
                            return new Right(AttributeCodec.parseAttributes(responsePacket3.payload()));
                        }
                        return new ProtocolError(StringConcat.surround(i2, "Unexpected response type ", " for FSTAT"));
                    }
                    ProtocolCodec protocolCodec3 = SftpChannel.DEFAULT_PACKET;
                    ByteBuffer payload4 = responsePacket3.payload();
                    return ProtocolCodec.parseStatusResponse(payload4);
                case 15:
                    ResponsePacket responsePacket4 = (ResponsePacket) obj;
                    ProtocolCodec protocolCodec4 = SftpChannel.DEFAULT_PACKET;
                    int i3 = responsePacket4.type;
                    if (i3 != 101) {
                        if (i3 == 104) {
                            // Only the entry that d40.y1 picks from the parsed name list is used.
                            // A null entry or a null filename becomes a ProtocolError instead of
                            // Right.
                            DirectoryEntry directoryEntry = (DirectoryEntry) d40.y1(ProtocolCodec.parseNameEntries(responsePacket4.payload()));
                            Object name4 = directoryEntry != null ? directoryEntry.filename : null;
                            return name4 != null ? new Right(name4) : new ProtocolError("REALPATH returned empty NAME");
                        }
                        return new ProtocolError(StringConcat.surround(i3, "Unexpected response type ", " for REALPATH"));
                    }
                    // Any status reply to REALPATH, OK included, goes to parseStatusResponse.
                    return ProtocolCodec.parseStatusResponse(responsePacket4.payload());
                case 16:
                    ResponsePacket responsePacket5 = (ResponsePacket) obj;
                    int i4 = responsePacket5.type;
                    if (i4 != 101) {
                        if (i4 == 102) {
                            // A HANDLE reply wraps the payload's byte string in an SftpHandle.
                            return new Right(new SftpHandle(MiscUtilKt.readByteArray(responsePacket5.payload(), "SFTP string")));
                        }
                        return new ProtocolError(StringConcat.surround(i4, "Unexpected response type ", " for OPENDIR"));
                    }
                    ProtocolCodec protocolCodec5 = SftpChannel.DEFAULT_PACKET;
                    ByteBuffer payload5 = responsePacket5.payload();
                    return ProtocolCodec.parseStatusResponse(payload5);
                case 17:
                    ResponsePacket responsePacket6 = (ResponsePacket) obj;
                    int i5 = responsePacket6.type;
                    if (i5 != 101) {
                        if (i5 == 105) {
                            return new Right(AttributeCodec.parseAttributes(responsePacket6.payload()));
                        }
                        return new ProtocolError(StringConcat.surround(i5, "Unexpected response type ", " for STAT"));
                    }
                    ProtocolCodec protocolCodec6 = SftpChannel.DEFAULT_PACKET;
                    ByteBuffer payload6 = responsePacket6.payload();
                    return ProtocolCodec.parseStatusResponse(payload6);
                case 18:
                    ResponsePacket responsePacket7 = (ResponsePacket) obj;
                    // Kind 18 accepts only a status packet. An OK code gives Right(Unit), and
                    // other codes go to parseStatusResponse.
                    if (responsePacket7.type != 101) {
                        return new ProtocolError("Expected SFTP status response");
                    }
                    ProtocolCodec protocolCodec7 = SftpChannel.DEFAULT_PACKET;
                    ByteBuffer payload7 = responsePacket7.payload();
                    return ProtocolCodec.parseStatusCode(payload7) == SftpStatus.OK ? new Right(Unit.INSTANCE) : ProtocolCodec.parseStatusResponse(responsePacket7.payload());
                case 19:
                    ResponsePacket responsePacket8 = (ResponsePacket) obj;
                    int i6 = responsePacket8.type;
                    if (i6 != 101) {
                        if (i6 == 102) {
                            // Decodes the same way as kind 16, with OPEN in the error text.
                            return new Right(new SftpHandle(MiscUtilKt.readByteArray(responsePacket8.payload(), "SFTP string")));
                        }
                        return new ProtocolError(StringConcat.surround(i6, "Unexpected response type ", " for OPEN"));
                    }
                    ProtocolCodec protocolCodec8 = SftpChannel.DEFAULT_PACKET;
                    ByteBuffer payload8 = responsePacket8.payload();
                    return ProtocolCodec.parseStatusResponse(payload8);
                case 20:
                    ResponsePacket responsePacket9 = (ResponsePacket) obj;
                    ProtocolCodec protocolCodec9 = SftpChannel.DEFAULT_PACKET;
                    int i7 = responsePacket9.type;
                    if (i7 != 101) {
                        if (i7 == 104) {
                            // A NAME packet returns the parsed entry list, and an EOF status ends
                            // the listing with Right(null).
                            return new Right(ProtocolCodec.parseNameEntries(responsePacket9.payload()));
                        }
                        return new ProtocolError(StringConcat.surround(i7, "Unexpected response type ", " for READDIR"));
                    }
                    ByteBuffer payload9 = responsePacket9.payload();
                    return ProtocolCodec.parseStatusCode(payload9) == SftpStatus.EOF ? new Right(null) : ProtocolCodec.parseStatusResponse(responsePacket9.payload());
                case 21:
                    ByteData byteData2 = (ByteData) obj;
                    // Kind 21 returns the ByteData's bytes array itself.
                    return byteData2.bytes;
                case 22:
                    ResponsePacket responsePacket10 = (ResponsePacket) obj;
                    ProtocolCodec protocolCodec10 = SftpChannel.DEFAULT_PACKET;
                    int i8 = responsePacket10.type;
                    if (i8 != 101) {
                        if (i8 == 104) {
                            // Works the same way as kind 15, with READLINK in the error text.
                            DirectoryEntry directoryEntry2 = (DirectoryEntry) d40.y1(ProtocolCodec.parseNameEntries(responsePacket10.payload()));
                            Object name5 = directoryEntry2 != null ? directoryEntry2.filename : null;
                            return name5 != null ? new Right(name5) : new ProtocolError("READLINK returned empty NAME");
                        }
                        return new ProtocolError(StringConcat.surround(i8, "Unexpected response type ", " for READLINK"));
                    }
                    return ProtocolCodec.parseStatusResponse(responsePacket10.payload());
                case 23:
                    WriterHandle writerHandle = (WriterHandle) obj;
                    // Completes the writer's job with an SftpErrorResult that wraps a
                    // WriterClosedException, instead of completing it with a value.
                    writerHandle.job.complete(new SftpErrorResult(new WriterClosedException("SFTP writer closed")));
                    return Unit.INSTANCE;
                case 24:
                    RightAltSetting rightAltSetting = (RightAltSetting) obj;
                    // Settings keys are a fixed prefix plus the setting's name; for example, a
                    // name of ESC gives settings_right_alt_ESC.
                    return "settings_right_alt_".concat(rightAltSetting.name);
                case 25:
                    DelKeySetting delKeySetting = (DelKeySetting) obj;
                    return "settings_del_key_".concat(delKeySetting.name);
                case 26:
                    SettingsItem settingsItem = (SettingsItem) obj;
                    // Kinds 26 and 28 return a field of the item unchanged.
                    return settingsItem.value;
                case 27:
                    // Kind 27, and every kind without its own case, does nothing and returns Unit.
                    return Unit.INSTANCE;
                case 28:
                    NamedItem namedItem = (NamedItem) obj;
                    return namedItem.name;
                default:
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Errors and exceptions alike leave invoke as the same object, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The kind passed here selects the case in invoke; values outside 0 to 28 behave like kind 27.
     */
    public SftpResponseMapper(byte b2) {
        this.kind = b2;
    }

    // Rethrows checked exceptions from the parsers without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
