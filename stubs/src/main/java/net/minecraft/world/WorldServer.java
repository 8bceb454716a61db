// Stand-in for Minecraft 1.10.2: the server world; scheduled tasks run before its next tick.
package net.minecraft.world;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayDeque;
import java.util.Queue;

public class WorldServer extends World {

    public final Queue<ListenableFutureTask<Object>> tasks = new ArrayDeque<>();

    public WorldServer() {
        super(false);
    }

    public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        tasks.add(future);
        return future;
    }
}
