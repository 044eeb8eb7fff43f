/*
 * Walks a directory tree below a root path and collects the absolute paths of files whose
 * lowercase extension belongs to one of the configured type sets, grouped by type. scan lists the
 * root itself on the calling thread, puts each top-level subdirectory into a shared concurrent
 * queue, then starts one scanPending task per such subdirectory on a fixed pool sized to the CPU
 * count. Workers drain the shared queue and push any subdirectory they find back onto it. Progress
 * goes to the Handler as what=2 at start, what=1 with a percentage in arg1, and what=0 with the
 * result map once every worker has ended. Instances come only from Builder, and scan blocks its
 * caller until the pool terminates.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class FileTreeScanner {
    private String rootPath;
    /**
     * Maps a type name to the lowercase extensions, without dot, that belong to it; a file joins
     * the first type in iteration order whose set holds its extension.
     */
    private Map<String, Set<String>> extensionsByType;
    /**
     * Per-type result sets, refilled with an empty HashSet for every configured type at the start
     * of scan; because HashSet is not thread-safe, workers lock each set before adding.
     */
    private ConcurrentHashMap<String, Set<String>> resultsByType;
    /**
     * Directories still to be listed, shared by all worker tasks.
     */
    private ConcurrentLinkedQueue<File> pendingDirs;
    private Handler handler = null;
    /**
     * scannedCount counts directories taken from the queue and dirCount those ever queued; the
     * percentage is scannedCount*100/dirCount, e.g. 3 of 12 gives 25, and lastPercent stops repeat
     * messages for the same value.
     */
    private int scannedCount, lastPercent, dirCount;

    public void scan() {
        // Without a root, or with a missing root or one that is a file, scan returns with no
        // message at all, not even completion.
        if (rootPath == null) {
            return;
        }
        File pathRoot = new File(rootPath);
        if (!pathRoot.exists() || pathRoot.isFile()) {
            return;
        }
        // what=2 announces the start and carries the root path.
        Message progress = Message.obtain();
        progress.what = 2;
        progress.obj = rootPath;
        handler.sendMessage(progress);


        for (String type : extensionsByType.keySet()) {
            resultsByType.put(type, new HashSet<String>());
        }

        // Names starting with a dot are skipped, which also keeps everything inside hidden
        // directories out of the scan.
        File[] firstLevelFiles = pathRoot.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return !filename.startsWith(".");
            }
        });
        // listFiles returns null on an I/O error or when access is denied; an empty array lets the
        // scan still finish and report completion.
        if (firstLevelFiles == null) {
            firstLevelFiles = new File[0];
        }
        List<Runnable> restRunnables = new ArrayList<>();
        for (File sub : firstLevelFiles) {
            if (!sub.isDirectory()) {
                for (Map.Entry<String, Set<String>> one : extensionsByType.entrySet()) {
                    // The extension is the text after the last dot; a name with no dot yields the
                    // whole name, e.g. README gives readme.
                    String extension = sub.getName()
                            .substring(sub.getName().lastIndexOf(".") + 1)
                            .toLowerCase();
                    if (one.getValue().contains(extension)) {
                        Set<String> results = resultsByType.get(one.getKey());
                        results.add(sub.getAbsolutePath());
                        // Stopping at the first match puts a file in at most one result set.
                        break;
                    }
                }
            } else {
                // Each top-level directory adds one task, but tasks do not own a directory: any
                // worker takes any queued entry, so the number of tasks bounds the parallelism.
                pendingDirs.offer(sub);
                dirCount++;
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        scanPending();
                    }
                };
                restRunnables.add(runnable);
            }
            // The zero check keeps a root without subdirectories from dividing by zero.
            int currentPercent = dirCount == 0 ? 0 : scannedCount * 100 / dirCount;
            if (lastPercent != currentPercent) {
                lastPercent = currentPercent;
                progress = Message.obtain();
                progress.what = 1;
                progress.obj = sub.getAbsolutePath();
                progress.arg1 = lastPercent;
                handler.sendMessage(progress);
            }
        }
        // One thread per available processor; tasks beyond that wait in the pool's queue.
        ExecutorService executor = Executors
                .newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        for (Runnable runnable : restRunnables) {
            executor.submit(runnable);
        }
        // shutdown lets every submitted task finish, and the loop polls once a second until they
        // all have; an interrupt is printed and polling continues.
        executor.shutdown();
        while (!executor.isTerminated()) {
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // what=0 hands over the live result map itself.
        Message completed = Message.obtain();
        completed.what = 0;
        completed.obj = resultsByType;
        handler.sendMessage(completed);
    }

    /**
     * Keeps polling until the shared queue is empty; a worker that queues a subdirectory stays in
     * this loop and polls again, so no queued directory is left behind when the others exit.
     */
    private void scanPending() {
        File parent;
        while ((parent = pendingDirs.poll()) != null) {
            synchronized (this) {
                // Counted under the same lock as dirCount so the percentage reads a consistent
                // pair.
                scannedCount++;
            }
            File[] files = parent.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return !filename.startsWith(".");
                }
            });
            // An unreadable directory is skipped but still counts as scanned.
            if (files == null) {
                continue;
            }

            for (File sub : files) {
                if (!sub.isDirectory()) {
                    for (Map.Entry<String, Set<String>> one : extensionsByType.entrySet()) {
                        String extension = sub.getName()
                                .substring(sub.getName().lastIndexOf(".") + 1)
                                .toLowerCase();
                        if (one.getValue().contains(extension)) {
                            Set<String> results = resultsByType.get(one.getKey());
                            synchronized (results) {
                                results.add(sub.getAbsolutePath());
                            }
                            break;
                        }
                    }
                } else {
                    // Queueing and counting happen together under the lock, so the polled parent
                    // is always already in dirCount.
                    synchronized (this) {
                        pendingDirs.offer(sub);
                        dirCount++;
                    }
                }
                synchronized (this) {
                    // dirCount is at least 1 here because the polled directory was counted when it
                    // was queued.
                    int currentPercent = scannedCount * 100 / dirCount;
                    if (lastPercent != currentPercent) {
                        lastPercent = currentPercent;
                        Message progress = Message.obtain();
                        progress.what = 1;
                        progress.obj = sub.getAbsolutePath();
                        progress.arg1 = lastPercent;
                        // Sent from the worker thread; the Handler delivers it on its own looper
                        // thread.
                        handler.sendMessage(progress);
                    }
                }
            }
        }
    }

    /**
     * Collects the handler, root path and extension map; build copies them into a new scanner
     * along with fresh, empty result and queue containers.
     */
    public static class Builder {
        private Handler handler;
        private String rootPath;
        private Map<String, Set<String>> extensions;

        public Builder(Handler handler) {
            this.handler = handler;
        }

        public Builder setRootPath(String rootPath) {
            this.rootPath = rootPath;
            return this;
        }

        public Builder setExtensions(Map<String, Set<String>> extensions) {
            this.extensions = extensions;
            return this;
        }

        private void applyTo(FileTreeScanner scanner) {
            scanner.rootPath = rootPath;
            scanner.extensionsByType = extensions;
            scanner.handler = handler;
            // setExtensions must be called before build, because the map's size is read to size
            // the result map.
            scanner.resultsByType = new ConcurrentHashMap<>(extensions.size());
            scanner.pendingDirs = new ConcurrentLinkedQueue<>();
        }

        public FileTreeScanner build() {
            FileTreeScanner scanner = new FileTreeScanner();
            applyTo(scanner);
            return scanner;
        }
    }
}
