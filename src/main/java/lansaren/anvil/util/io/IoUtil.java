/*
 * Static helpers for file housekeeping and for memory-mapping files outside the usual
 * MappedByteBuffer API. At class load it looks up private JDK internals through reflection and
 * method handles, and the mapping calls go through them. A file is opened, sized or resized
 * through its raw FileDescriptor, then mapped to a bare address that is wrapped in an UnsafeBuffer
 * and later released with unmap. The page helpers touch each page of such a buffer, and forcePages
 * flushes it to storage. Checked exceptions are rethrown unchecked through LangUtil.
 */
package lansaren.anvil.util.io;

import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.UnsafeAccess;
import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.buffer.UnsafeBuffer;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;

import sun.nio.ch.FileChannelImpl;

public class IoUtil {

    /**
     * Read once by reflection from a private static field and narrowed to int. If any internal
     * lookup in these static initializers fails, the class fails to initialize.
     */
    public static final int ALLOCATION_GRANULARITY = (int) longValueOfStaticField("sun.nio.ch.FileChannelImpl", "allocationGranularity");

    /**
     * Mode codes handed to the internal map routine; map picks read-only or read-write from its
     * flag.
     */
    private static final int MAP_READ_ONLY = 0;
    private static final int MAP_READ_WRITE = 1;
    private static final int MAP_PRIVATE = 2;
    /**
     * Counts total attempts: with ++retries < 5, an interrupted call is tried at most five times
     * before the loop ends.
     */
    private static final int RETRIES_ON_INTERRUPT = 5;

    private static final int BLOCK_SIZE = 4096;
    /**
     * A shared all-zero block that fill only wraps and reads, so it stays zeroed across calls.
     */
    private static final byte[] ZERO_FILLER = new byte[BLOCK_SIZE];

    /**
     * Offset of the private fd field, read with Unsafe so that size, resize and force can reach
     * the channel's FileDescriptor. A channel of any other class fails the FileChannelImpl cast.
     */
    private static final long FILE_DESCRIPTOR_OFFSET = objectFieldOffset("sun.nio.ch.FileChannelImpl", "fd");
    /**
     * A zero-capacity direct buffer, used only as the ignored first argument that LOAD and FORCE
     * take.
     */
    private static final MappedByteBuffer MAPPED_BYTE_BUFFER_STUB = (MappedByteBuffer) ByteBuffer.allocateDirect(0);

    /**
     * Native size and truncate routines called directly on a descriptor; a negative result is a
     * status code, not a size.
     */
    private static final MethodHandle SIZE = methodHandle("sun.nio.ch.FileDispatcherImpl", "size0", FileDescriptor.class);
    private static final MethodHandle RESIZE = methodHandle("sun.nio.ch.FileDispatcherImpl", "truncate0", FileDescriptor.class, long.class);
    /**
     * unreflect puts the FileChannelImpl receiver first, so index 4 is map0's boolean, fixed here
     * to false. Callers pass the receiver, the mode, the offset and the length.
     */
    private static final MethodHandle MAP = MethodHandles.insertArguments(methodHandle("sun.nio.ch.FileChannelImpl", "map0", int.class, long.class, long.class, boolean.class), 4, false);

    /**
     * Releases a raw address range from map, while UNMAP_BYTE_BUFFER handles MappedByteBuffer
     * instances.
     */
    private static final MethodHandle UNMAP = methodHandle("sun.nio.ch.FileChannelImpl", "unmap0", long.class, long.class);
    private static final MethodHandle UNMAP_BYTE_BUFFER = methodHandle("sun.nio.ch.FileChannelImpl", "unmap", MappedByteBuffer.class);

    /**
     * dropArguments adds a leading MappedByteBuffer that the target ignores, which is why load and
     * force pass MAPPED_BYTE_BUFFER_STUB.
     */
    private static final MethodHandle LOAD = MethodHandles.dropArguments(methodHandle("java.nio.MappedMemoryUtils", "load0", long.class, long.class), 0, MappedByteBuffer.class);
    private static final MethodHandle FORCE = MethodHandles.dropArguments(methodHandle("java.nio.MappedMemoryUtils", "force0", FileDescriptor.class, long.class, long.class), 0, MappedByteBuffer.class);

    /**
     * Sink for loadPages: the XOR of the read bytes is stored here only when it is non-zero, which
     * keeps those reads from being optimised away.
     */
    private static int unused;

    // --------------------------------------------------------------------------------------------------------
    // Create, read, delete files
    // --------------------------------------------------------------------------------------------------------
    // create file
    public static void createFile(String file) {
        createFile(Paths.get(file));
    }

    public static void createFile(Path file) {
        // Does nothing when the path already exists, whatever kind of entry it is; otherwise it
        // creates the file with any missing parents.
        if (!Files.exists(file))
            createNewFile(file);
    }

    public static void createNewFile(String file) {
        createNewFile(Paths.get(file));
    }

    public static void createNewFile(Path file) {
        // Parents come first, and Files.createFile then fails, rethrown unchecked, if the file
        // already exists.
        createParentDirectories(file);
        try {
            Files.createFile(file);
        } catch (IOException e) {
            LangUtil.rethrowUnchecked(e);
        }
    }

    // create directory
    public static void createDirectories(String directory) {
        createDirectories(Paths.get(directory));
    }

    public static void createDirectories(Path directory) {
        try {
            Files.createDirectories(directory);
        } catch (IOException e) {
            LangUtil.rethrowUnchecked(e);
        }
    }

    // create parent directories
    public static void createParentDirectories(String file) {
        createParentDirectories(Paths.get(file));
    }

    public static void createParentDirectories(Path file) {
        // A bare name such as data.bin has no parent, so nothing is created for it.
        Path directory = file.getParent();
        if (directory != null)
            try {
                Files.createDirectories(directory);
            } catch (IOException e) {
                LangUtil.rethrowUnchecked(e);
            }
    }

    public static void createParentDirectories(File file) {
        createParentDirectories(file.toPath());
    }

    // --------------------------
    // delete file
    public static void deleteFile(String file) {
        deleteFile(Paths.get(file));
    }

    public static void deleteFile(Path path) {
        try {
            // A file that is absent is not an error.
            Files.deleteIfExists(path);
        } catch (IOException e) {
            LangUtil.rethrowUnchecked(e);
        }
    }

    // --------------------------
    // delete directory
    public static void deleteDirectory(String directory) {
        deleteDirectory(Paths.get(directory));
    }

    public static void deleteDirectory(Path directory) {
        try {
            // Just in case: shortcut
            if (!Files.exists(directory))
                return;

            // Non-atomic.
            Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    Files.delete(file);
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                    Files.delete(dir);
                    return FileVisitResult.CONTINUE;
                }
            });

        } catch (IOException e) {
            LangUtil.rethrowUnchecked(e);
        }
    }


    // --------------------------------------------------------------------------------------------------------
    // Map/resize/unmap files
    // --------------------------------------------------------------------------------------------------------

    public static FileChannel open(Path file, StandardOpenOption... options) {
        try {
            return FileChannel.open(file, options);
        } catch (IOException e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    public static long size(FileChannel channel) {
        try {
            // Takes the descriptor straight from the channel, bypassing FileChannel.size.
            FileDescriptor descriptor = (FileDescriptor) UnsafeAccess.UNSAFE.getObject((FileChannelImpl) channel, FILE_DESCRIPTOR_OFFSET);
            int retries = 0;
            long result;

            do {
                // A non-negative result is the size in bytes. -3 leads to another attempt, and any
                // other negative value ends in an IOException that carries the status.
                result = (long) SIZE.invokeExact(descriptor);
                if (result >= 0) {
                    return result;
                }
            } while (result == -3 && ++retries < RETRIES_ON_INTERRUPT); // -3: interrupted

            throw new IOException("Can't get file size. IO status: " + result);

        } catch (Throwable e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    public static void resize(FileChannel channel, long newSize) {
        try {
            FileDescriptor descriptor = (FileDescriptor) UnsafeAccess.UNSAFE.getObject((FileChannelImpl) channel, FILE_DESCRIPTOR_OFFSET);
            int retries = 0;
            int result;

            do {
                // Sets the file length to newSize, growing or shrinking it, and retries on -3 the
                // same way size does.
                result = (int) RESIZE.invokeExact(descriptor, newSize);
                if (result >= 0) {
                    return;
                }
            } while (result == -3 && ++retries < RETRIES_ON_INTERRUPT); // -3: interrupted

            throw new IOException("Can't resize file. IO status: " + result);

        } catch (Throwable e) {
            LangUtil.rethrowUnchecked(e);
        }
    }

    /**
     * Writes length copies of value from position onward in blocks of BLOCK_SIZE. For example,
     * length 10000 gives two full 4096-byte writes and then one 1808-byte write.
     */
    public static void fill(FileChannel channel, long position, long length, byte value) {
        try {
            // create a buffer that we will reuse for the file fill.
            byte[] filler;
            if (value == 0) {
                filler = ZERO_FILLER; // shortcut for zero filling, no need to copy the array
            } else {
                // A non-zero fill needs its own array so that the shared zero block is never
                // changed.
                filler = new byte[BLOCK_SIZE];
                Arrays.fill(filler, value);
            }

            // create reusable bytebuffer
            ByteBuffer byteBuffer = ByteBuffer.wrap(filler);

            // set position and fill the file with filler data
            channel.position(position);
            int blocks = (int) (length / BLOCK_SIZE);
            int blockRemainder = (int) (length % BLOCK_SIZE);

            for (int i = 0; i < blocks; i++) {
                // Rewind before each write because write advances the buffer position; the limit
                // stays at BLOCK_SIZE for full blocks.
                byteBuffer.position(0);
                channel.write(byteBuffer);
            }

            // clear the buffer, set block size for last block
            if (blockRemainder > 0) {
                byteBuffer.position(0);
                // Shorten the limit so that only the remainder is written.
                byteBuffer.limit(blockRemainder);
                channel.write(byteBuffer);
            }
        } catch(IOException ex ) {
            LangUtil.rethrowUnchecked(ex);
        }
    }

    public static AtomicBuffer mapExistingFile(Path file) {
        // Defaults to read-write, with every page touched after mapping.
        return mapExistingFile(file, false, true);
    }

    public static AtomicBuffer mapExistingFile(Path file, boolean readOnly, boolean loadPages) {
        try {
            final StandardOpenOption[] openOptions = readOnly ? new StandardOpenOption[]{StandardOpenOption.READ} : new StandardOpenOption[]{StandardOpenOption.READ, StandardOpenOption.WRITE};
            try (FileChannel channel = FileChannel.open(file, openOptions)) {
                // Maps the whole file at its current length. The channel closes on return, but the
                // mapping stays until unmap(Buffer) releases it.
                int size = (int) channel.size();
                long address = map(channel, 0, size, readOnly);
                UnsafeBuffer buffer = new UnsafeBuffer(address, size);
                if (loadPages)
                loadPages(buffer);
                return buffer;
            }
        } catch (IOException e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    public static AtomicBuffer mapFile(Path file, int size,boolean loadPages) {
        try {
            // A new file is created and sized to size. An existing file must already be exactly
            // size bytes; asking for 4096 on an 8192-byte file throws IllegalArgumentException.
            boolean newFile=!Files.exists(file);
            if (newFile)
                createNewFile(file);
            try (FileChannel channel = FileChannel.open(file,StandardOpenOption.READ,StandardOpenOption.WRITE)) {
                if (newFile)
                    resize(channel,size);
                else {
                    long fileSize = size(channel);
                    if (size != fileSize)
                        throw new IllegalArgumentException("Mapping size: " + size + " is not equal to file size: " + fileSize + ", file: " + file);
                }
                // Always mapped read-write, matching the channel's WRITE option.
                long address = map(channel, 0, size);
                UnsafeBuffer buffer = new UnsafeBuffer(address,size);
                if (loadPages)
                    loadPages(buffer);
                return buffer;
            }
        } catch (IOException e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    public static AtomicBuffer mapNewFile(Path file, int size) {
        // Defaults to writable, pre-faulted pages, and an error if the file exists.
        return mapNewFile(file, size, false, true, false);
    }

    public static AtomicBuffer mapNewFile(Path file, int size, boolean readOnly, boolean allocatePages, boolean deleteIfExists) {
        try {
            createParentDirectories(file);
            if (deleteIfExists)
                Files.deleteIfExists(file);

            // CREATE_NEW fails when the file exists, unless deleteIfExists removed it first. The
            // file is then extended to size before it is mapped.
            final StandardOpenOption[] openOptions = new StandardOpenOption[]{StandardOpenOption.CREATE_NEW, StandardOpenOption.READ, StandardOpenOption.WRITE};
            try (FileChannel channel = FileChannel.open(file, openOptions)) {
                resize(channel, size);

                long address = map(channel, 0, size, readOnly);
                UnsafeBuffer buffer = new UnsafeBuffer(address, size);
                // Pre-faulting writes a byte into each page, so it is skipped for read-only
                // mappings.
                if (allocatePages && !readOnly)
                    allocatePages(buffer);
                return buffer;

            }

        } catch (IOException e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    public static long map(FileChannel channel, long offset, long length) {
        return map(channel, offset, length, false);
    }

    public static long map(FileChannel channel, long offset, long length, boolean readOnly) {
        try {
            // Returns the start address of the mapping; offset and length go to the internal
            // routine as given.
            return (long) MAP.invokeExact((FileChannelImpl)channel, readOnly ? MAP_READ_ONLY : MAP_READ_WRITE, offset, length);
        } catch (Throwable e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    /**
     * For buffers mapped through the NIO API, not for addresses returned by map.
     */
    public static void unmap(MappedByteBuffer byteBuffer) {
        try {
            UNMAP_BYTE_BUFFER.invokeExact(byteBuffer);
        } catch (Throwable e) {
            LangUtil.rethrowUnchecked(e);
        }
    }

    public static void unmap(Buffer buffer) {
        // Releases the range the buffer spans, which matches buffers from mapFile, mapExistingFile
        // and mapNewFile, whose address and capacity are those of the mapping.
        unmap(buffer.addressOffset(), buffer.capacity());
    }

    public static void unmap(long address, long length) {
        try {
            int result = (int) UNMAP.invokeExact(address, length);
        } catch (Throwable thr) {
            LangUtil.rethrowUnchecked(thr);
        }
    }

    // --------------------------------------------------------------------------------------------------------
    // Allocate/load/force pages
    // --------------------------------------------------------------------------------------------------------
    public static void allocatePages(MutableBuffer buffer) {
        long address = buffer.addressOffset();
        int capacity = buffer.capacity();

        // After asking the OS to load the range, a zero is written at the start of each page so
        // that every page gets backing.
        load(address, capacity); // load pages into memory

        // A capacity of 2.5 pages writes at offsets 0, PAGE_SIZE and 2*PAGE_SIZE.
        for (int offset = 0; offset < capacity; offset += BitUtil.PAGE_SIZE) {
            buffer.putByte(offset, (byte) 0);
        }
    }

    public static void loadPages(MutableBuffer buffer) {
        long address = buffer.addressOffset();
        int capacity = buffer.capacity();

        // The same walk as allocatePages, but reading, so contents stay unchanged and read-only
        // mappings work.
        load(address, capacity); // load pages into memory

        // force loading by hitting every PAGE_SIZE position
        byte deadCode = 0;
		for (int offset = 0; offset < capacity; offset += BitUtil.PAGE_SIZE) {
            // deliberately not volatile or through Unsafe. Make no mistake, this is NOT dead code
            deadCode ^= buffer.getByte(offset);
		}

        // consume dead code, this will never be executed.
		if (unused != 0) {
            unused = deadCode;
        }
    }

    public static void forcePages(FileChannel channel, MutableBuffer buffer) {
        long address = buffer.addressOffset();
        int capacity = buffer.capacity();

        // Flushes the buffer's whole address range using the descriptor of the given channel.
        force(channel, address, capacity);
    }

    private static void load(long address, long capacity) {
        try {
            // Asks the OS to bring the range into memory; callers still touch each page
            // afterwards.
            LOAD.invokeExact(MAPPED_BYTE_BUFFER_STUB, address, capacity);
        } catch (Throwable e) {
            LangUtil.rethrowUnchecked(e);
        }
    }

    private static void force(FileChannel channel, long address, long capacity) {
        try {
            FileDescriptor descriptor = (FileDescriptor) UnsafeAccess.UNSAFE.getObject((FileChannelImpl) channel, FILE_DESCRIPTOR_OFFSET);
            FORCE.invokeExact(MAPPED_BYTE_BUFFER_STUB, descriptor, address, capacity);
        } catch (Throwable e) {
            LangUtil.rethrowUnchecked(e);
        }
    }


    // --------------------------------------------------------------------------------------------------------
    // Internals
    // --------------------------------------------------------------------------------------------------------
    private static long longValueOfStaticField(String className, String fieldName) {
        try {
            // Any failure, such as a missing class or field, is rethrown unchecked.
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.getLong(null);
        } catch (Exception e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    private static long objectFieldOffset(String className, String fieldName) {
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getDeclaredField(fieldName);
            // Unsafe takes the offset without setAccessible; it is only meaningful on instances of
            // that class.
            return UnsafeAccess.UNSAFE.objectFieldOffset(field);
        } catch (Exception e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }

    private static MethodHandle methodHandle(String className, String methodName, Class<?>... parameterTypes) {
        try {
            Class<?> clazz = Class.forName(className);
            // parameterTypes must match the declared signature exactly. Because the handle comes
            // from unreflect, an instance method's handle takes the receiver as its first
            // parameter.
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return MethodHandles.lookup().unreflect(method);
        } catch (Exception e) {
            throw LangUtil.rethrowUnchecked(e);
        }
    }
}
