/*
 * Loads a whole Java class file into memory and extracts the parameter names of one method, plus
 * whether the class carries a given annotation. The constructor buffers the stream and walks the
 * constant pool once, recording where each entry starts and how long the longest UTF8 string is.
 * It leaves bodyOffset at the access flags that follow the pool. readLocalNames then steps through
 * fields, methods and attributes from those offsets and resolves names through readUtf8, which
 * decodes each constant once and caches it by index. The chosen method must be named target.name
 * with parameter types matching target.parameterTypes; its LocalVariableTable supplies the names,
 * which go into the LocalVarInfo stored on target.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;

// class file data parser
public class ClassFileReader {
    /**
     * Decoded strings by constant-pool index, filled on first use by readUtf8 so that each UTF8
     * constant is decoded only once.
     */
    public final String[] utf8Cache;
    /**
     * When false, readLocalNames skips the class-attribute search and never sets target.annotated.
     */
    public boolean scanAnnotations;
    public final byte[] bytes;
    /**
     * Offset of access_flags just after the constant pool. this_class, super_class and
     * interfaces_count follow at +2, +4 and +6, and the interface indexes start at +8.
     */
    public final int bodyOffset;
    /**
     * Offset of each constant's data, one past its tag byte. The second slot of a long or double
     * stays 0.
     */
    public final int[] constantOffsets;
    /**
     * Largest UTF8 byte length plus three. A decoded string never has more chars than bytes, so a
     * buffer of this size holds any constant.
     */
    public final int maxCharCount;

    public void readLocalNames(MethodTarget target) {
        int annotationsOffset = 0;
        char[] buffer = new char[maxCharCount]; // temporary buffer

        // Read annotations
        if (scanAnnotations) {
            int offset = bodyOffset;
            // The interface table holds one two-byte index per interface, so fields_count sits at
            // bodyOffset + 8 + 2 * count.
            offset += 8 + 2 * readUnsignedShort(offset + 6); // interfaces count
            int fieldCount = readUnsignedShort(offset); // fields count
            offset += 2;
            while (fieldCount > 0) {
                // A field_info or method_info holds access, name and descriptor indexes, then
                // attributes_count at +6. Each attribute is a 2-byte name index, a 4-byte length
                // and that many bytes, which is why each step is 6 + length.
                int attrCount = readUnsignedShort(offset + 6); // field attributes
                offset += 8;
                while (attrCount > 0) {
                    offset += 6 + readInt(offset + 2);
                    attrCount--;
                }
                fieldCount--;
            }
            int methodCount = readUnsignedShort(offset); // methods count
            offset += 2;
            while (methodCount > 0) {
                int attrCount = readUnsignedShort(offset + 6); // methods attributes
                offset += 8;
                while (attrCount > 0) {
                    offset += 6 + readInt(offset + 2);
                    attrCount--;
                }
                methodCount--;
            }
            int attrCount = readUnsignedShort(offset); // attributes count
            offset += 2;
            while (attrCount > 0) {
                // Only class-level attributes are searched, and the search stops at the first
                // RuntimeVisibleAnnotations. On a match, +6 passes its name and length to reach
                // num_annotations.
                String attrName = readUtf8(offset, buffer);
                if ("RuntimeVisibleAnnotations".equals(attrName)) {
                    annotationsOffset = offset + 6;
                    break;
                }
                offset += 6 + readInt(offset + 2);
                attrCount--;
            }
        }

        // Read class file content
        int offset = bodyOffset + 4; // this_class
        // The index at bodyOffset + 4 is super_class, the slot after this_class.
        int superClass = readUnsignedShort(offset); // super_name
        superClass = constantOffsets[superClass];
        offset += 2;
        int interfacesCount = readUnsignedShort(offset); // interfaces count
        offset += 2;
        while (interfacesCount > 0) {
            offset += 2;
            interfacesCount--;
        }
        int fieldCount = readUnsignedShort(offset); // fields count
        offset += 2;
        while (fieldCount > 0) {
            int attrCount = readUnsignedShort(offset + 6); // field attributes
            offset += 8;
            while (attrCount > 0) {
                offset += 6 + readInt(offset + 2);
                attrCount--;
            }
            fieldCount--;
        }
        int methodCount = readUnsignedShort(offset); // methods count
        offset += 2;
        while (methodCount > 0) {
            int attrCount = readUnsignedShort(offset + 6); // methods attributes
            offset += 8;
            while (attrCount > 0) {
                offset += 6 + readInt(offset + 2);
                attrCount--;
            }
            methodCount--;
        }
        int attrCount = readUnsignedShort(offset); // attributes count
        offset += 2;
        while (attrCount > 0) {
            offset += 6 + readInt(offset + 2);
            attrCount--;
        }
        if (annotationsOffset != 0) {
            // Each annotation starts with its type_index, so readUtf8 returns the type descriptor.
            // Its element-value pairs are then skipped to reach the next annotation.
            int annotationCount = readUnsignedShort(annotationsOffset);
            int annotationOffset = annotationsOffset + 2;
            while (annotationCount > 0) {
                String annotation = readUtf8(annotationOffset, buffer);
                if (MethodTarget.annotationName.equals(annotation)) {
                    target.annotated = true;
                }
                annotationOffset = skipElementValuePairs(annotationOffset + 2);
                annotationCount--;
            }
        }

        // Read fields and methods
        offset = bodyOffset + 8 + 2 * readUnsignedShort(bodyOffset + 6); // fields count
        fieldCount = readUnsignedShort(offset); // fields count
        offset += 2;
        while (fieldCount > 0) {
            int fieldAttrCount = readUnsignedShort(offset + 6); // field attributes
            offset += 8;
            while (fieldAttrCount > 0) {
                offset += 6 + readInt(offset + 2);
                fieldAttrCount--;
            }
            fieldCount--;
        }
        methodCount = readUnsignedShort(offset); // methods count
        offset += 2;
        while (methodCount > 0) {
            int access = readUnsignedShort(offset); // access
            String name = readUtf8(offset + 2, buffer); // name
            String desc = readUtf8(offset + 4, buffer); // desc
            int methodAttrCount = readUnsignedShort(offset + 6); // methods attributes
            offset += 8;
            int codeOffset = 0;
            // codeOffset keeps the start of the Code attribute body, at max_stack. It stays 0 for
            // a method without Code.
            while (methodAttrCount > 0) {
                String attrName = readUtf8(offset, buffer);
                int attrLength = readInt(offset + 2);
                offset += 6;
                if (attrName.equals("Code")) {
                    codeOffset = offset;
                }
                offset += attrLength;
                methodAttrCount--;
            }
            LocalVarInfo localVarInfo = null;
            // Only a method named target.name is examined, and only until one has matched, because
            // a set target.localVarInfo stops later overloads.
            if (target.localVarInfo == null && name.equals(target.name)) {
                int currentArg = 1;
                int argCount = 0;
                // Counts parameters from the descriptor. A reference runs to ';' and counts once,
                // '[' adds nothing because its element type counts, and any other char is one
                // primitive. Example: (I[JLjava/lang/String;)V counts I, J and String, so argCount
                // is 3.
                while (true) {
                    char typeChar = desc.charAt(currentArg++);
                    if (typeChar == ')') {
                        TypeDescriptor[] ds = new TypeDescriptor[argCount];
                        int descOffset = 1;
                        for (int argIndex = 0; desc.charAt(descOffset) != ')'; argIndex++) {
                            ds[argIndex] = TypeDescriptor.parse(desc.toCharArray(), descOffset);
                            descOffset += ds[argIndex].length + (ds[argIndex].sort == 10 ? 2 : 0);
                        }
                        // Long and double take two local slots each, so they are counted again for
                        // the slot total. For (JI), argCount is 2 and longVarCount is 1.
                        int longVarCount = 0;
                        for (int i = 0; i < argCount; i++) {
                            String className = ds[i].toClassName();
                            if (className.equals("long") || className.equals("double")) {
                                longVarCount++;
                            }
                        }
                        // A different arity leaves localVarInfo null, so this method's Code is not
                        // read.
                        if (argCount != target.parameterTypes.length) {
                            break;
                        }
                        boolean matches = true;
                        for (int i = 0; i < argCount; i++) {
                            TypeDescriptor argType = ds[i];
                            String typeName = target.parameterTypes[i].getName();
                            String klassName = argType.toClassName();
                            // Turns an array name from toClassName into the Class.getName() form
                            // before comparing. Each trailing [] becomes a leading '[', and the
                            // element is replaced by its primitiveDescriptors entry or wrapped as
                            // L...;, so X[][] becomes [[LX;. Non-array names are compared as they
                            // are.
                            StringBuilder descriptor = new StringBuilder();
                            for (; klassName.endsWith("[]"); klassName = klassName.substring(0, klassName.length() - 2)) {
                                descriptor.append('[');
                            }
                            boolean isArray = descriptor.length() != 0;
                            if (isArray) {
                                if (MethodTarget.primitiveDescriptors.containsKey(klassName)) {
                                    descriptor.append(MethodTarget.primitiveDescriptors.get(klassName));
                                } else {
                                    descriptor.append('L');
                                    descriptor.append(klassName);
                                    descriptor.append(';');
                                }
                                klassName = descriptor.toString();
                            }
                            if (!klassName.equals(typeName)) {
                                matches = false;
                                break;
                            }
                        }
                        if (!matches) {
                            break;
                        }
                        // The first argument is 1 for an instance method, whose slot 0 holds this,
                        // and 0 for a static one. The second is the slot count, which is 3 for
                        // (JI).
                        localVarInfo = new LocalVarInfo(!Modifier.isStatic(access) ? 1 : 0, argCount + longVarCount);
                        target.localVarInfo = localVarInfo;
                        break;
                    } else if (typeChar == 'L') {
                        while ((typeChar = desc.charAt(currentArg++)) != ';') {
                        }
                        argCount++;
                    } else if (typeChar != '[') {
                        argCount++;
                    }
                }
            }
            // Tables are read only for the matched method, and only when it has a Code attribute.
            if (localVarInfo != null && codeOffset != 0) {
                int varTableOffset = 0;
                int varTypeTableOffs = 0;
                // The Code body begins with max_stack and max_locals (2 bytes each), code_length
                // and then the bytecode, so 8 + codeLength reaches exception_table_length. Each
                // exception entry takes 8 bytes.
                int codeLength = readInt(codeOffset + 4); // code length
                codeOffset += 8 + codeLength; // start of exception table
                int exceptionTableLength = readUnsignedShort(codeOffset); // exception table length
                int codeAttrOffset = codeOffset + 2;
                while (exceptionTableLength > 0) {
                    codeAttrOffset += 8;
                    exceptionTableLength--;
                }
                int codeAttributesCount = readUnsignedShort(codeAttrOffset); // code attributes count
                codeAttrOffset += 2;
                while (codeAttributesCount > 0) {
                    String attrName = readUtf8(codeAttrOffset, buffer);
                    int attrLength;
                    // Both offsets point at the table's entry count, past the 6-byte attribute
                    // header.
                    if (attrName.equals("LocalVariableTable")) {
                        varTableOffset = codeAttrOffset + 6;
                    } else if (attrName.equals("LocalVariableTypeTable")) {
                        varTypeTableOffs = codeAttrOffset + 6;
                    }
                    attrLength = readInt(codeAttrOffset + 2);
                    codeAttrOffset += 6 + attrLength;
                    codeAttributesCount--;
                }
                if (varTableOffset != 0) {
                    String varName;
                    String localName;
                    int entryCount;
                    if (varTypeTableOffs != 0) {
                        entryCount = readUnsignedShort(varTypeTableOffs);
                        varTypeTableOffs += 2;
                        int[] typeTable = new int[entryCount * 3];
                        int typeTableIndex = typeTable.length;
                        while (entryCount > 0) {
                            typeTable[--typeTableIndex] = varTypeTableOffs + 6;
                            typeTable[--typeTableIndex] = readUnsignedShort(varTypeTableOffs + 8);
                            typeTable[--typeTableIndex] = readUnsignedShort(varTypeTableOffs);
                            varTypeTableOffs += 10;
                            entryCount--;
                        }
                    }
                    entryCount = readUnsignedShort(varTableOffset);
                    varTableOffset += 2;
                    // Each LocalVariableTable entry is 10 bytes: start_pc, length, name_index at
                    // +4, descriptor_index, and the slot at +8.
                    while (entryCount > 0) {
                        int slot = readUnsignedShort(varTableOffset + 8);
                        varName = readUtf8(varTableOffset + 4, buffer);
                        // Only slots from firstSlot up to firstSlot + slotCount hold parameters.
                        // For an instance method (JI), slots 1 to 3 qualify: the long uses 1 and 2
                        // and the int uses 3, while a local in slot 4 is left out.
                        if (slot >= localVarInfo.firstSlot && slot < localVarInfo.firstSlot + localVarInfo.slotCount) {
// make local variable name like "arg0"
                            localName = StringHelper.newBuilder("arg").append(localVarInfo.nextIndex).toString();
                            // hasRealNames stays false only if every kept name equals its argN
                            // form. names collects each kept name with a leading comma, as
                            // ",count,flag".
                            if (!varName.equals(localName)) {
                                localVarInfo.hasRealNames = true;
                            }
                            localVarInfo.names.append(',');
                            localVarInfo.names.append(varName);
                            localVarInfo.nextIndex++;
                        }
                        varTableOffset += 10;
                        entryCount--;
                    }
                }
            }
            methodCount--;
        }
    }

    /**
     * Reads a two-byte constant index at offset and returns that UTF8 constant. On the first
     * request it decodes modified UTF-8 into buffer and caches the result by index. Example: bytes
     * C3 A9 give pending 3, then (3 << 6) | 0x29 = 0xE9, the char U+00E9.
     */
    public final String readUtf8(int offset, char[] buffer) {
        int constantIndex = readUnsignedShort(offset);
        String value = utf8Cache[constantIndex];
        if (value != null) {
            return value;
        }
        offset = constantOffsets[constantIndex];
        int utflen = readUnsignedShort(offset);
        offset += 2;
        int endoffset = offset + utflen;
        int strlen = 0;
        int state = 0;
        char pending = 0;

        loop:
        while (offset < endoffset) {
            int c = bytes[offset++];
            switch (state) {
                // A byte below 128 is a whole char. A lead byte from 192 to 223 keeps 5 bits and
                // needs one continuation byte; any other keeps 4 bits and needs two.
                case 0:
                    c &= 255;
                    if (c < 128) {
                        buffer[strlen++] = (char) c;
                    } else if ((c < 224) && (c > 191)) {
                        pending = (char) (c & 31);
                        state = 1;
                    } else {
                        pending = (char) (c & 15);
                        state = 2;
                    }
                    break;
                case 1:
                    buffer[strlen++] = (char) (pending << 6 | c & 63);
                    state = 0;
                    break;
                // The middle byte of a three-byte sequence adds 6 bits and leaves one byte to go.
                case 2:
                    pending = (char) (pending << 6 | c & 63);
                    state = 1;
                    break;
                default:
                    break loop;
            }
        }
        return utf8Cache[constantIndex] = new String(buffer, 0, strlen);
    }

    /**
     * Reads the stream to its end and closes it, then records where each constant starts.
     * constant_pool_count sits at 8, after the 4-byte magic and the two version shorts, and the
     * first entry starts at 10.
     */
    public ClassFileReader(InputStream in, boolean scanAnnotations) throws IOException {
        this.scanAnnotations = scanAnnotations;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int n;
        while ((n = in.read(b)) != -1) {
            if (n > 0)
                out.write(b, 0, n);
        }
        in.close();
        bytes = out.toByteArray();

        // Read constant pools
        int maxTempCharBufferSize = 0;
        int constantCount = readUnsignedShort(8);
        constantOffsets = new int[constantCount];
        utf8Cache = new String[constantCount];
        int offset = 10;
        // Index 0 is not used in the constant pool, so the loop starts at 1 and stops before
        // constantCount.
        for (int i = 1; i < constantCount; ++i) {
            // Stores the offset one past the tag byte, so a UTF8 entry's length is read directly
            // there.
            constantOffsets[i] = offset + 1;
            switch (bytes[offset]) {
                case 1: /* ConstantUtf8 */
                    int strLength = readUnsignedShort(offset + 1);
                    if (strLength + 3 > maxTempCharBufferSize) {
                        maxTempCharBufferSize = strLength + 3;
                    }
                    offset += 3;
                    offset += strLength;
                    break;
                case 3: /* ConstantInteger */
                    offset += 5;
                    break;
                case 4: /* ConstantFloat */
                    offset += 5;
                    break;
                // Long and double take two pool indexes, so i advances once more.
                case 5: /* ConstantLong */
                    i++;
                    offset += 9;
                    break;
                case 6: /* ConstantDouble */
                    i++;
                    offset += 9;
                    break;
                case 7: /* ConstantClass */
                    offset += 3;
                    break;
                case 8: /* ConstantString */
                    offset += 3;
                    break;
                case 9: /* ConstantFieldref */
                case 10: /* ConstantMethodref */
                case 11: /* ConstantInterfaceMethodref */
                    offset += 5;
                    break;
                case 12: /* ConstantNameAndType */
                    offset += 5;
                    break;
                // A tag byte, one reference-kind byte and a two-byte index.
                case 15: /* ConstantMethodHandle */
                    offset += 4;
                    break;
                case 16: /* CONSTANT_MethodType */
                    offset += 3;
                    break;
                case 17: /* CONSTANT_Dynamic */
                case 18: /* CONSTANT_InvokeDynamic */
                    offset += 5;
                    break;
                // Any other tag is taken as three bytes: a tag and one index.
                default:
                    offset += 3;
                    break;
            }
        }
        maxCharCount = maxTempCharBufferSize;
        // The pool ends where the last entry does, and access_flags starts there.
        bodyOffset = offset;
    }

    /**
     * Skips an annotation's element-value pairs, from num_element_value_pairs at offset, and
     * returns the offset just past them.
     */
    public final int skipElementValuePairs(int offset) {
        int pairCount = readUnsignedShort(offset);
        offset += 2;
        while (pairCount > 0) {
            // The +2 skips element_name_index; the value follows it.
            offset = skipElementValue(offset + 2); // element_name_index
            pairCount--;
        }
        return offset;
    }

    /**
     * Skips one element_value, from its tag byte at offset.
     */
    public final int skipElementValue(int offset) {
        switch (bytes[offset]) {
            case 'e': // enum: type and constant name
                return offset + 5;
            case '@': // nested annotation: type, then its pairs
                // +3 passes the tag and type_index to reach num_element_value_pairs.
                return skipElementValuePairs(offset + 3);
            case '[': // array: count, then the values
                int valueCount = readUnsignedShort(offset + 1);
                offset += 3;
                while (valueCount > 0) {
                    offset = skipElementValue(offset);
                    valueCount--;
                }
                return offset;
            default: // constant or class: one index
                return offset + 3;
        }
    }

    /**
     * Big-endian signed 32-bit read; bytes 00 00 01 2C give 300.
     */
    public final int readInt(int index) {
        return ((bytes[index] & 0xFF) << 24) | ((bytes[index + 1] & 0xFF) << 16) | ((bytes[index + 2] & 0xFF) << 8) | (bytes[index + 3] & 0xFF);
    }

    /**
     * Big-endian 16-bit read in the range 0 to 65535; bytes FF FE give 65534.
     */
    public final int readUnsignedShort(int index) {
        return ((bytes[index] & 0xff) << 8) | (bytes[index + 1] & 0xff);
    }
}
