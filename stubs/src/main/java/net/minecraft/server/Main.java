// Stand-in for Minecraft's dedicated server start: runs each input line as the console.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.minecraft.class_2168;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        class_2168 console = new class_2168(text -> System.out.println(text.string()), null, server);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) server.method_3734().method_44252(console, line);
    }
}
