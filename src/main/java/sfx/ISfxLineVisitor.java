/*
 * Callback interface whose implementations receive a single String line through visitLing.
 */
package sfx;

public interface ISfxLineVisitor {

    public void visitLing(String line);

}
