/*
 * Per-method working state for reading parameter names: the slot range to look at, a running
 * index, and the names joined as text, for example ",a,b" for two parameters.
 */
package unnamed;

// The local variable slots of a method's parameters, and the names read for them.
public class LocalVarInfo {
    public int firstSlot;
    public int slotCount;
    public int nextIndex;
    // False while every name read is a generated one such as "arg0".
    public boolean hasRealNames;
    // ",name" for each parameter.
    public StringBuilder names = new StringBuilder();

    public LocalVarInfo(int firstSlot, int slotCount) {
        this.firstSlot = firstSlot;
        this.slotCount = slotCount;
    }
}
