// Stand-in for FML's loader, the host's part that every run shares: it finds the mod by its
// META-INF/neoforge.mods.toml, builds the mod bus, constructs the @Mod class with it, registers
// each @EventBusSubscriber class's listeners on the bus their events belong to, posts the registry
// events, then sets up the client and loads the data.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static Path root;
    private static ModLoader loaded;

    public final Object mod;
    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> creativeTabs = new LinkedHashMap<>();
    public final RecipeManager recipeManager;

    /** Boots the mod once, on the client, and gives back the same boot after that. */
    public static synchronized ModLoader load() {
        if (loaded == null) {
            loaded = new ModLoader();
        }
        return loaded;
    }

    private ModLoader() {
        String modId = modId();
        // The game's own content exists before any mod loads.
        Blocks.AIR.defaultBlockState();
        Items.IRON_AXE.getDefaultInstance();
        List<Class<?>> classes = classes();
        this.mod = construct(classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class")));
        for (Class<?> subscriber : classes) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            // Subscribers are kept only when their sides include CLIENT, because this loader
            // always runs as the client; FML checks against the side it is actually running on.
            if (annotation != null && annotation.modid().equals(modId) && Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                registerListeners(subscriber);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            modBus.post(new RegisterEvent(registry));
        }

        EntityRenderersEvent.RegisterLayerDefinitions layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        Minecraft.getInstance().setBlockEntityRenderDispatcher(new BlockEntityRenderDispatcher(renderers.providers, new BlockEntityRendererProvider.Context(layers.layers)));
        modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs()) {
            creativeTabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getParentEntries());
        }
        this.recipeManager = new RecipeManager();
    }

    private Object construct(Class<?> modClass) {
        try {
            // Only a public constructor taking exactly the mod bus is accepted, whereas FML also
            // allows a no-argument constructor and parameters such as ModContainer and Dist in any
            // combination.
            return modClass.getConstructor(IEventBus.class).newInstance(modBus);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("The mod failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The @Mod class needs a public constructor taking the mod bus", e);
        }
    }

    @SuppressWarnings("unchecked")
    private void registerListeners(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null) {
                continue;
            }
            Class<Event> eventType = (Class<Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), eventType, event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    private static String modId() {
        try (InputStream in = open(MODS_TOML)) {
            for (String line : new String(in.readAllBytes()).split("\n")) {
                // A line scan, not a TOML parser: only the first line starting with modId= and no
                // spaces before the equals sign is found, and all quotes are stripped, whereas FML
                // reads the file as TOML.
                if (line.trim().startsWith("modId=")) {
                    return line.trim().substring("modId=".length()).replace("\"", "");
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("No modId in " + MODS_TOML);
    }

    private static List<Class<?>> classes() {
        List<Class<?>> classes = new ArrayList<>();
        for (String path : resources("", ".class")) {
            try {
                classes.add(Class.forName(path.substring(0, path.length() - ".class".length()).replace('/', '.'), false, ModLoader.class.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }

    /** The mod file's folder: where its neoforge.mods.toml lies. */
    private static synchronized Path root() {
        if (root == null) {
            try {
                root = Path.of(ModLoader.class.getClassLoader().getResource(MODS_TOML).toURI()).getParent().getParent();
            } catch (URISyntaxException | NullPointerException e) {
                throw new IllegalStateException("No " + MODS_TOML + " on the class path", e);
            }
        }
        return root;
    }

    /** The mod file's resources whose paths start and end as given, relative and sorted. */
    public static List<String> resources(String prefix, String suffix) {
        try (Stream<Path> files = Files.walk(root())) {
            return files.filter(Files::isRegularFile).map(file -> root().relativize(file).toString().replace('\\', '/'))
                    .filter(path -> path.startsWith(prefix) && path.endsWith(suffix)).sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static InputStream open(String path) throws IOException {
        return Files.newInputStream(root().resolve(path));
    }
}
