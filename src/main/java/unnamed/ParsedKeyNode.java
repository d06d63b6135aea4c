/*
 * Reads and writes a record made of a key-type name, a body specific to that type, a data field
 * and a list of constraint records, all in one shared buffer. decode reads the fields in that
 * order and gives every child back-links to this node. checkConstraints verifies those links and
 * clears dirty only if all of them hold. encode writes the fields in the same order and then
 * requires the buffer to be filled exactly, and clear passes down to the typed body.
 */
package unnamed;

import java.util.ArrayList;

public final class ParsedKeyNode extends ControllerBase {
    public KeyTypeField keyType;
    public ControllerBase child;
    public ByteData data;
    public ArrayList constraints;
    /**
     * root is always this object, so every child's first and second links must both point back to
     * this node.
     */
    public final ParsedKeyNode root = this;

    public ParsedKeyNode(ArrayBackedBuffer buffer) {
        super(buffer);
    }

    @Override
    public final void checkConstraints() {
        KeyTypeField keyType = this.keyType;
        // Only five names are accepted. Any other name is reported at "/seq/0" and the method
        // returns with dirty unchanged.
        if (!keyType.name.equals("ssh-rsa") && !keyType.name.equals("ssh-dss") && !keyType.name.equals("ecdsa-sha2-nistp256") && !keyType.name.equals("ecdsa-sha2-nistp384") && !keyType.name.equals("ecdsa-sha2-nistp521")) {
            Format.constraintViolated(this.keyType, null, "/seq/0");
            return;
        }
        ParsedKeyNode root = this.root;
        // For each accepted name, child must be of the matching node class, or the cast throws
        // ClassCastException.
        switch (this.keyType.name) {
            case "ssh-dss":
                {
                    DsaKeyNode dsaKey = (DsaKeyNode) this.child;
                    ParsedKeyNode first = dsaKey.first;
                    // first is compared with root first, then second with this, and only the first
                    // mismatch is reported as a pair with path "key".
                    if (first == root) {
                        ParsedKeyNode second = dsaKey.second;
                        if (second == this) {
                            break;
                        }
                        Format.constraintViolatedPair(this, second, "key");
                        return;
                    }
                    Format.constraintViolatedPair(root, first, "key");
                    return;
                }
            case "ssh-rsa":
                {
                    RsaKeyNode rsaKey = (RsaKeyNode) this.child;
                    ParsedKeyNode first = rsaKey.first;
                    if (first == root) {
                        ParsedKeyNode second = rsaKey.second;
                        if (second == this) {
                            break;
                        }
                        Format.constraintViolatedPair(this, second, "key");
                        return;
                    }
                    Format.constraintViolatedPair(root, first, "key");
                    return;
                }
            case "ecdsa-sha2-nistp256":
            case "ecdsa-sha2-nistp384":
            case "ecdsa-sha2-nistp521":
                {
                    EcKeyNode ecKey = (EcKeyNode) this.child;
                    ParsedKeyNode first = ecKey.first;
                    if (first == root) {
                        ParsedKeyNode second = ecKey.second;
                        if (second == this) {
                            break;
                        }
                        Format.constraintViolatedPair(this, second, "key");
                        return;
                    }
                    Format.constraintViolatedPair(root, first, "key");
                    return;
                }
            default:
                break;
        }
        // Every constraint must have node equal to root and owner equal to this. The first one
        // that fails is reported and the method returns with dirty still set.
        for (int i = 0; i < this.constraints.size(); i++) {
            if (((ConstraintNode) this.constraints.get(i)).node != this.root) {
                Format.constraintViolatedPair(this.root, ((ConstraintNode) this.constraints.get(i)).node, "constraints");
                return;
            } else if (((ConstraintNode) this.constraints.get(i)).owner != this) {
                Format.constraintViolatedPair(this, ((ConstraintNode) this.constraints.get(i)).owner, "constraints");
                return;
            }
        }
        // Reached only after the name, the body links and every constraint pass their checks.
        dirty = false;
    }

    @Override
    public final void clear() {
        // The getClass() calls here and below serve only as null checks and throw
        // NullPointerException when the field is null.
        this.keyType.getClass();
        switch (this.keyType.name) {
            case "ssh-dss":
                ((DsaKeyNode) this.child).clear();
                break;
            case "ssh-rsa":
                ((RsaKeyNode) this.child).clear();
                break;
            case "ecdsa-sha2-nistp256":
            case "ecdsa-sha2-nistp384":
            case "ecdsa-sha2-nistp521":
                ((EcKeyNode) this.child).clear();
                break;
            default:
                break;
        }
        this.data.getClass();
        // Each constraint is only null-checked here; none of them is cleared.
        for (int i = 0; i < this.constraints.size(); i++) {
            ((ConstraintNode) this.constraints.get(i)).getClass();
            Lifetime lifetime = Lifetime.LIFETIME;
        }
    }

    @Override
    public final void decode() {
        // Field order in the buffer is fixed: name, typed body, data, then constraints, and encode
        // writes them back in that same order.
        this.keyType = new KeyTypeField(this.buffer, (byte) 0);
        this.keyType.decode();
        if (!this.keyType.name.equals("ssh-rsa") && !this.keyType.name.equals("ssh-dss") && !this.keyType.name.equals("ecdsa-sha2-nistp256") && !this.keyType.name.equals("ecdsa-sha2-nistp384") && !this.keyType.name.equals("ecdsa-sha2-nistp521")) {
            // After a rejected name, child, data and constraints are not read and keep their
            // previous values, and dirty is not cleared.
            Format.constraintViolated(this.keyType, this.buffer, "/seq/0");
            return;
        }
        switch (this.keyType.name) {
            case "ssh-dss":
                {
                    DsaKeyNode sshDsaKeyNode = new DsaKeyNode(this.buffer);
                    // These back-links are the ones checkConstraints later requires: second is
                    // this and first is root.
                    sshDsaKeyNode.second = this;
                    sshDsaKeyNode.first = this.root;
                    this.child = sshDsaKeyNode;
                    sshDsaKeyNode.decode();
                    break;
                }
            case "ssh-rsa":
                {
                    RsaKeyNode sshRsaKeyNode = new RsaKeyNode(this.buffer);
                    sshRsaKeyNode.second = this;
                    sshRsaKeyNode.first = this.root;
                    this.child = sshRsaKeyNode;
                    sshRsaKeyNode.decode();
                    break;
                }
            case "ecdsa-sha2-nistp256":
            case "ecdsa-sha2-nistp384":
            case "ecdsa-sha2-nistp521":
                {
                    // The EC body receives the same two links through its constructor instead.
                    EcKeyNode sshEcKeyNode = new EcKeyNode(this.buffer, this, this.root);
                    this.child = sshEcKeyNode;
                    sshEcKeyNode.decode();
                    break;
                }
            default:
                break;
        }
        this.data = new ByteData(this.buffer);
        this.data.decode();
        this.constraints = new ArrayList();
        // Constraints are read until the buffer reports its end; if nothing remains, the list
        // stays empty.
        while (!this.buffer.isEnd()) {
            ConstraintNode sshConstraintNode = new ConstraintNode(this.buffer);
            sshConstraintNode.owner = this;
            sshConstraintNode.node = this.root;
            try {
                sshConstraintNode.decode();
            } finally {
                // The finally block keeps even a constraint whose decode threw, so the partly read
                // record stays in the list while the exception propagates.
                this.constraints.add(sshConstraintNode);
            }
        }
        dirty = false;
    }

    @Override
    public final void encode() {
        // Zero is the expected value reported against the count of unwritten bytes whenever the
        // size check fails.
        Integer expected = 0;
        prepare();
        this.keyType.encode(this.buffer);
        switch (this.keyType.name) {
            case "ssh-dss":
                ((DsaKeyNode) this.child).encode(this.buffer);
                break;
            case "ssh-rsa":
                ((RsaKeyNode) this.child).encode(this.buffer);
                break;
            case "ecdsa-sha2-nistp256":
            case "ecdsa-sha2-nistp384":
            case "ecdsa-sha2-nistp521":
                ((EcKeyNode) this.child).encode(this.buffer);
                break;
            default:
                break;
        }
        this.data.encode(this.buffer);
        for (int i = 0; i < this.constraints.size(); i++) {
            // A buffer that fills up before every constraint is written is reported and writing
            // stops.
            if (this.buffer.isEnd()) {
                Format.constraintViolatedPair(expected, this.buffer.size() - ((ArrayBackedBuffer) this.buffer).byteBuffer.position(), "constraints");
                return;
            }
            ((ConstraintNode) this.constraints.get(i)).encode(this.buffer);
        }
        // Encoding ends normally only when the buffer is exactly full. If size is 100 and writing
        // stops at position 96, the pair reported is 0 and 4.
        if (this.buffer.isEnd()) {
            return;
        }
        Format.constraintViolatedPair(expected, this.buffer.size() - ((ArrayBackedBuffer) this.buffer).byteBuffer.position(), "constraints");
    }
}
