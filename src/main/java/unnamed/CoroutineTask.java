/*
 * Packs eighteen small suspend lambdas into one class, picked by caseIndex and bound to a captured
 * receiver. invoke builds a fresh copy through create and runs its invokeSuspend at once with
 * Unit. create copies the case and the receiver, and it ignores the object it is given.
 * invokeSuspend switches on the case: it resolves a host, parses a network snapshot into an
 * ExportState, clears partial transfer files from the cache directory, handles channel EOFs, fails
 * an SFTP connection, or hands work to the receiver. Every throwable from a body leaves unchanged
 * through rethrow.
 */
package unnamed;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
   // Selects which of the merged lambda bodies this instance runs.
   public final byte caseIndex;
   // Object captured by the selected lambda body.
   public final Object receiver;


   public CoroutineTask(Object receiver, Continuation completion, byte caseIndex) {
      // Arity 2 matches the two arguments invoke takes, the object and the continuation.
      super(2, completion);
      this.caseIndex = caseIndex;
      this.receiver = receiver;
   }
   @Override
   public final Object invoke(Object obj, Object p2) {
      byte caseIndex = this.caseIndex;
      Unit unit = Unit.INSTANCE;
      // Cases 0, 1, 4, 5, 6, 8, 9, 15, 16 and default discard the body's return value and report
      // Unit, while the other cases return exactly what invokeSuspend produced.
      switch(caseIndex) {
      case 0:
         CoroutineScope scope = (CoroutineScope)obj;
         ((CoroutineTask) create(scope, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 1:
         CoroutineScope actionScope = (CoroutineScope)obj;
         ((CoroutineTask) create(actionScope, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 2:
         CoroutineScope formatScope = (CoroutineScope)obj;
         return ((CoroutineTask) create(formatScope, (Continuation)p2)).invokeSuspend(unit);
      case 3:
         CoroutineScope runLoop = (CoroutineScope)obj;
         return ((CoroutineTask) create(runLoop, (Continuation)p2)).invokeSuspend(unit);
      case 4:
         CoroutineScope cacheScope = (CoroutineScope)obj;
         ((CoroutineTask) create(cacheScope, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 5:
         ChannelContext cTyp = (ChannelContext)obj;
         ((CoroutineTask) create(cTyp, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 6:
         CoroutineScope releaseScope = (CoroutineScope)obj;
         ((CoroutineTask) create(releaseScope, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 7:
         CoroutineScope loadScope = (CoroutineScope)obj;
         return ((CoroutineTask) create(loadScope, (Continuation)p2)).invokeSuspend(unit);
      case 8:
         ChannelContext typ = (ChannelContext)obj;
         ((CoroutineTask) create(typ, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 9:
         SftpAcceptedTransition transition = (SftpAcceptedTransition)obj;
         ((CoroutineTask) create(transition, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 10:
         CallScope callScope = (CallScope)obj;
         return ((CoroutineTask) create(callScope, (Continuation)p2)).invokeSuspend(unit);
      case 11:
         CallScope scope2 = (CallScope)obj;
         return ((CoroutineTask) create(scope2, (Continuation)p2)).invokeSuspend(unit);
      case 12:
         CallScope scope3 = (CallScope)obj;
         return ((CoroutineTask) create(scope3, (Continuation)p2)).invokeSuspend(unit);
      case 13:
         CallScope scope4 = (CallScope)obj;
         return ((CoroutineTask) create(scope4, (Continuation)p2)).invokeSuspend(unit);
      case 14:
         CallScope scope5 = (CallScope)obj;
         return ((CoroutineTask) create(scope5, (Continuation)p2)).invokeSuspend(unit);
      case 15:
         CoroutineScope expireScope = (CoroutineScope)obj;
         ((CoroutineTask) create(expireScope, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 16:
         CoroutineScope workScope = (CoroutineScope)obj;
         ((CoroutineTask) create(workScope, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      default:
         CoroutineScope deferredScope = (CoroutineScope)obj;
         ((CoroutineTask) create(deferredScope, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      }
   }
   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      byte caseIndex = this.caseIndex;
      Object receiver = this.receiver;
      // Each case casts the receiver to its expected type, so a receiver of another type fails
      // here with ClassCastException. Any index outside 0 to 16 maps to 17; for example, an index
      // of 20 becomes 17, which still lands in the default branch.
      switch(caseIndex) {
      case 0:
         return new CoroutineTask((ControllerHolder) receiver, continuation, (byte) 0);
      case 1:
         return new CoroutineTask((QueuedAction) receiver, continuation, (byte) 1);
      case 2:
         return new CoroutineTask((String) receiver, continuation, (byte) 2);
      case 3:
         return new CoroutineTask((RuntimeSession) receiver, continuation, (byte) 3);
      case 4:
         return new CoroutineTask((CacheFiles) receiver, continuation, (byte) 4);
      case 5:
         return new CoroutineTask((ForwardingChannel) receiver, continuation, (byte) 5);
      case 6:
         return new CoroutineTask((qo3) receiver, continuation, (byte) 6);
      case 7:
         return new CoroutineTask((LoadRequest) receiver, continuation, (byte) 7);
      case 8:
         return new CoroutineTask((QueuedClient) receiver, continuation, (byte) 8);
      case 9:
         return new CoroutineTask((SftpConnection) receiver, continuation, (byte) 9);
      case 10:
         return new CoroutineTask((PendingCall) receiver, continuation, (byte) 10);
      case 11:
         return new CoroutineTask((PendingCall) receiver, continuation, (byte) 11);
      case 12:
         return new CoroutineTask((PendingCall) receiver, continuation, (byte) 12);
      case 13:
         return new CoroutineTask((PendingCall) receiver, continuation, (byte) 13);
      case 14:
         return new CoroutineTask((PendingCall) receiver, continuation, (byte) 14);
      case 15:
         return new CoroutineTask((ExpiringCache) receiver, continuation, (byte) 15);
      case 16:
         return new CoroutineTask((PendingWork) receiver, continuation, (byte) 16);
      default:
         return new CoroutineTask((DeferredWork) receiver, continuation, (byte) 17);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Any throwable raised by a body, checked or not, is rethrown as the same instance instead
      // of being wrapped.
      try {
         byte caseIndex = this.caseIndex;
         switch(caseIndex) {
         case 0:
          {
            xc0.G(result);
            ((ControllerHolder)this.receiver).controller.stop();
            return Unit.INSTANCE;
          }
         case 1:
          {
            xc0.G(result);
            ((QueuedAction)this.receiver).run();
            return Unit.INSTANCE;
          }
         case 2:
          {
            xc0.G(result);
            // Resolves the captured host name to all the addresses the resolver returns; an
            // unknown host throws UnknownHostException, which leaves through rethrow.
            InetAddress[] address = InetAddress.getAllByName((String)this.receiver);
            address.getClass();
            return fl.E0(address);
          }
         case 3:
          {
            xc0.G(result);
            PeerComparator peerOrder = NetworkSnapshotParser.PEER_ORDER;
            String json = ((RuntimeSession)this.receiver).runtime.backend.networkSnapshotJson();
            // Throws NullPointerException before any parsing if the backend returns null.
            json.getClass();
            try {
               JSONObject root = new JSONObject(json);
               // Both the self object and the peers array are required; a missing key or a wrong
               // type throws from the JSON library, and the generic catch turns it into
               // SnapshotFormatException.
               JSONObject self = root.getJSONObject("self");
               JSONArray peersJson = root.getJSONArray("peers");
               // Snapshots with more than 4096 peers are rejected before any peer is read, so 4096
               // peers pass and 4097 fail.
               if(peersJson.length() > 4096) throw new SnapshotFormatException();
               self.getClass();
               String name = NetworkSnapshotParser.readString(self, "hostName");
               String address = NetworkSnapshotParser.readString(self, "dnsName");
               // The local host becomes a NetworkPeer built from the hostName and dnsName strings
               // and its parsed addresses.
               ArrayList parsedIpv4 = NetworkSnapshotParser.readAddresses(self);
               NetworkPeer selfPeer = new NetworkPeer(name, address, parsedIpv4);
               IntProgression peerIndices = kd0.g0(0, peersJson.length());
               int tableCapacity$iv = e40.v0(peerIndices, 10);
               List peers = new ArrayList(tableCapacity$iv);
               Iterator peerIndexIterator = peerIndices.iterator();
               while(((IntIterator)peerIndexIterator).hasNext()) {
                  int peerIndex = ((IntIterator)peerIndexIterator).nextInt();
                  PeerComparator loopPeerOrder = NetworkSnapshotParser.PEER_ORDER;
                  JSONObject peerJson = peersJson.getJSONObject(peerIndex);
                  peerJson.getClass();
                  // Peers are collected here in array order and put in order only afterwards.
                  peers.add(NetworkSnapshotParser.readPeer(peerJson));
               }
               // The final order comes from PEER_ORDER, not from the order of the JSON array.
               List sortedPeers = d40.O1(peers, NetworkSnapshotParser.PEER_ORDER);
               return new ExportState(selfPeer, sortedPeers);
            } catch(SnapshotFormatException error$iv) {
               throw error$iv;
            } catch(Exception malformed) {
               throw new SnapshotFormatException();
            }
          }
         case 4:
          {
            xc0.G(result);
            // listFiles returns null when the cache directory is not a directory or cannot be
            // listed, and in that case nothing is deleted.
            File[] files = ((CacheFiles)this.receiver).context.getCacheDir().listFiles();
            if(files != null) {
               List transferFiles = new ArrayList();
               int fileIndex = 0;
               for(int fileCount = files.length; fileIndex < fileCount; fileIndex++) {
                  File file = files[fileIndex];
                  if(file.isFile()) {
                     String fname = file.getName();
                     fname.getClass();
                     // Only regular files whose whole name is a fixed prefix, one or more digits
                     // and a .part suffix are selected; matches needs the full name, so a name
                     // with more text after .part is skipped.
                     Pattern pattern = Pattern.compile("mangossh-transfer-[0-9]+\\.part");
                     pattern.getClass();
                     boolean isMatch = pattern.matcher(fname).matches();
                     if(isMatch) {
                        transferFiles.add(file);
                     }
                  }
               }
               // Deletion runs after the scan has finished. The boolean from delete is not
               // checked, so a file that cannot be removed stays in place and no error is raised.
               int transferIndex = 0;
               for(int transferCount = transferFiles.size(); transferIndex < transferCount; transferIndex++) {
                  Object file = transferFiles.get(transferIndex);
                  ((File)file).delete();
               }
            }
            return Unit.INSTANCE;
          }
         case 5:
          {
            xc0.G(result);
            org.slf4j.Logger fwdLog = ForwardingChannel.log;
            ForwardingChannel channel = (ForwardingChannel)this.receiver;
            // On EOF the channel stops running and passes null to inbound.h before the shared
            // scope is paused.
            fwdLog.debug("Forwarding channel " + channel.channelId + " received EOF");
            channel.running = false;
            channel.inbound.h(null);
            ForwardScope scope = channel.scope;
            // paused is written under the scope's lock, and tryFinish is called after the lock is
            // released, so tryFinish runs with paused already set.
            synchronized(scope.lock) {
               scope.paused = true;
            }
            scope.tryFinish();
            return Unit.INSTANCE;
          }
         case 6:
          {
            xc0.G(result);
            // The PIN dialog's keyboard (SoftwareKeyboardController) is hidden.
            qo3 ops = (qo3)this.receiver;
            // A null receiver is allowed, and then the case does nothing.
            if(ops != null) {
               ops.hide();
            }
            return Unit.INSTANCE;
          }
         case 7:
          {
            xc0.G(result);
            LoadRequest dirOps = (LoadRequest)this.receiver;
            // The loaded value is both stored on the request and returned as this coroutine's
            // result.
            return dirOps.result = LoadRequest.load(dirOps.source, dirOps.options);
          }
         case 8:
          {
            xc0.G(result);
            QueuedClient.log.debug("Received EOF on channel " + ((QueuedClient) this.receiver).channelId);
            ((QueuedClient) this.receiver).handleEof();
            return Unit.INSTANCE;
          }
         case 9:
          {
            xc0.G(result);
            SftpConnection connection = (SftpConnection)this.receiver;
            // Each run of this case fails the whole connection with a new SftpProtocolException.
            SftpProtocolException error = new SftpProtocolException("Unexpected SFTP framing server error");
            org.slf4j.Logger log = SftpConnection.log;
            connection.fail(error);
            return Unit.INSTANCE;
          }
         case 10:
          {
            xc0.G(result);
            // Cases 10 to 14 share this body and return whatever execute produces; they differ
            // only in caseIndex.
            return ((PendingCall)this.receiver).execute();
          }
         case 11:
          {
            xc0.G(result);
            return ((PendingCall)this.receiver).execute();
          }
         case 12:
          {
            xc0.G(result);
            return ((PendingCall)this.receiver).execute();
          }
         case 13:
          {
            xc0.G(result);
            return ((PendingCall)this.receiver).execute();
          }
         case 14:
          {
            xc0.G(result);
            return ((PendingCall)this.receiver).execute();
          }
         case 15:
          {
            xc0.G(result);
            ((ExpiringCache)this.receiver).expire(86400000L);
            return Unit.INSTANCE;
          }
         case 16:
          {
            xc0.G(result);
            // Case 16 and default do nothing beyond the call above and complete with Unit.
            return Unit.INSTANCE;
          }
         default:
          {
            xc0.G(result);
            return Unit.INSTANCE;
          }
         }
      } catch(Throwable error) {
         throw rethrow(error);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
      // The unchecked cast to T lets a checked exception escape without being declared. Because
      // this method always throws, its return type is there only so callers can write throw
      // rethrow(error).
      throw (T)error;
   }
}
