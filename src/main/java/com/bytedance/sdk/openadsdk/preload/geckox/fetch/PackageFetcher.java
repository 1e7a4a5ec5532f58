/*
 * Assembles an ordered list of chain steps and runs it for a channel. The list starts with a cache
 * directory scan, then the check-and-update task, then a parallel step on the config's download
 * executor. The last step is keyed by PackageDirResolver, with routes "zip" and "file". Each of
 * those routes uses a PatchCheckProcessor step, whose routes are "patch" and "full". Every step,
 * nested ones included, carries the interceptor the registry holds for its class. create must fill
 * the list before fetch is called.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.fetch;

import com.bytedance.sdk.openadsdk.preload.chain.Chains;
import com.bytedance.sdk.openadsdk.preload.chain.FinalStep;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.chain.KeyedInvocation;
import com.bytedance.sdk.openadsdk.preload.chain.ParallelInvocation;
import com.bytedance.sdk.openadsdk.preload.chain.Step;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.model.CheckRequestBodyModel;
import com.bytedance.sdk.openadsdk.preload.geckox.task.DirectoryScanTask;
import com.bytedance.sdk.openadsdk.preload.geckox.task.FullPackageUrlFetcher;
import com.bytedance.sdk.openadsdk.preload.geckox.task.PackageDirResolver;
import com.bytedance.sdk.openadsdk.preload.geckox.task.PackageUpdateTask;
import com.bytedance.sdk.openadsdk.preload.geckox.task.PatchCheckProcessor;
import com.bytedance.sdk.openadsdk.preload.geckox.task.PatchUrlFetcher;
import com.bytedance.sdk.openadsdk.preload.geckox.task.step.DownloadTask;
import com.bytedance.sdk.openadsdk.preload.geckox.task.step.Md5VerifyTask;
import com.bytedance.sdk.openadsdk.preload.geckox.task.step.VersionDirRenameTask;
import com.bytedance.sdk.openadsdk.preload.geckox.update.TaskRegistry;
import com.bytedance.sdk.openadsdk.preload.geckox.update.UpdateListener;
import com.bytedance.sdk.openadsdk.preload.geckox.update.full.FullPackageChecker;
import com.bytedance.sdk.openadsdk.preload.geckox.update.full.FullPackageDownloader;
import com.bytedance.sdk.openadsdk.preload.geckox.update.full.FullPackageUnzipper;
import com.bytedance.sdk.openadsdk.preload.geckox.update.full.FullVersionDirRenamer;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.FullPackageVerifier;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.PackageUnzipper;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.PatchApplier;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.PatchDownloader;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.PatchVerifier;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.VersionDirRenamer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the update chain and runs it for a group: local versions, the check request, then per
 * package (in parallel) a zip package or a single file, by patch or in full, each downloaded,
 * checked and moved into its version directory.
 */
public class PackageFetcher {
    /**
     * Top-level steps in the order the chain gets them; create appends four, the last being the
     * type router.
     */
    private final List<Step> steps = new ArrayList<>();
    /**
     * Source of the interceptor attached to each step that step() builds.
     */
    private final TaskRegistry registry;

    private PackageFetcher(TaskRegistry registry) {
        this.registry = registry;
    }

    /**
     * The only way to get a fetcher. All arguments are bound into step args here, before any
     * fetch.
     */
    public static PackageFetcher create(UpdateListener listener, File cacheDir, GeckoConfig config, TaskRegistry registry,
                                        Map<String, Map<String, Object>> customData,
                                        Map<String, List<CheckRequestBodyModel.TargetChannel>> channelMap, String groupName) {
        PackageFetcher fetcher = new PackageFetcher(registry);
        // Gets cacheDir and the configured channels, and runs ahead of the update task that
        // follows it in the list.
        fetcher.steps.add(fetcher.step(DirectoryScanTask.class, cacheDir, config.getChannels()));
        fetcher.steps.add(fetcher.step(PackageUpdateTask.class, config, customData, channelMap, listener, groupName));
        // Placed before the router, so the per-package routes below run under it with config's
        // download executor.
        fetcher.steps.add(fetcher.step(ParallelInvocation.class, config.getDownloadExecutor()));

        // A zip package: by patch (update/patch2) or in full (update/full), then unzipped.
        KeyedInvocation.RouteBuilder zipRoutes = new KeyedInvocation.RouteBuilder();
        // Zip patch route. The patch is downloaded into cacheDir, checked and applied, and the
        // result is checked again and unzipped. Only then is it renamed into its version
        // directory, and the route ends with FinalStep.
        zipRoutes.route("patch").addSteps(fetcher.steps(
                fetcher.step(PatchUrlFetcher.class),
                fetcher.step(PatchDownloader.class, config, cacheDir),
                fetcher.step(PatchVerifier.class),
                fetcher.step(PatchApplier.class, config),
                fetcher.step(FullPackageVerifier.class),
                fetcher.step(PackageUnzipper.class),
                fetcher.step(VersionDirRenamer.class),
                fetcher.step(FinalStep.class)));
        // Zip full route without the patch steps: download, check, unzip, rename, FinalStep.
        zipRoutes.route("full").addSteps(fetcher.steps(
                fetcher.step(FullPackageUrlFetcher.class),
                fetcher.step(FullPackageDownloader.class, config, cacheDir),
                fetcher.step(FullPackageChecker.class),
                fetcher.step(FullPackageUnzipper.class),
                fetcher.step(FullVersionDirRenamer.class),
                fetcher.step(FinalStep.class)));

        // A single file: by patch (update/patch) or in full (task/step), kept as it is.
        KeyedInvocation.RouteBuilder fileRoutes = new KeyedInvocation.RouteBuilder();
        // Same order as the zip patch route, but with the update.patch classes and no unzip step,
        // since a single file is kept as it is.
        fileRoutes.route("patch").addSteps(fetcher.steps(
                fetcher.step(PatchUrlFetcher.class),
                fetcher.step(com.bytedance.sdk.openadsdk.preload.geckox.update.patch.PatchDownloader.class, config, cacheDir),
                fetcher.step(com.bytedance.sdk.openadsdk.preload.geckox.update.patch.PatchVerifier.class),
                fetcher.step(com.bytedance.sdk.openadsdk.preload.geckox.update.patch.PatchApplier.class, config),
                fetcher.step(com.bytedance.sdk.openadsdk.preload.geckox.update.patch.FullPackageVerifier.class),
                fetcher.step(com.bytedance.sdk.openadsdk.preload.geckox.update.patch.VersionDirRenamer.class),
                fetcher.step(FinalStep.class)));
        // Single-file full route uses the task.step download, MD5 check and rename classes, which
        // StatisticsReporter registers for.
        fileRoutes.route("full").addSteps(fetcher.steps(
                fetcher.step(FullPackageUrlFetcher.class),
                fetcher.step(DownloadTask.class, config, cacheDir),
                fetcher.step(Md5VerifyTask.class),
                fetcher.step(VersionDirRenameTask.class),
                fetcher.step(FinalStep.class)));

        KeyedInvocation.RouteBuilder typeRoutes = new KeyedInvocation.RouteBuilder();
        // Each type route runs its PatchCheckProcessor router and then a FinalStep.
        typeRoutes.route("zip").addStep(zipRoutes.buildStep(PatchCheckProcessor.class)).addStep(fetcher.step(FinalStep.class));
        typeRoutes.route("file").addStep(fileRoutes.buildStep(PatchCheckProcessor.class)).addStep(fetcher.step(FinalStep.class));
        // Added last, so type routing comes after the parallel step.
        fetcher.steps.add(typeRoutes.buildStep(PackageDirResolver.class));
        return fetcher;
    }

    /**
     * Each step gets registry.getInterceptor(invocationClass), looked up now, at build time, not
     * at fetch time.
     */
    private Step step(Class<? extends Invocation> invocationClass, Object... args) {
        Step.Builder builder = Step.Builder.create().setInvocationClass(invocationClass)
                .setInterceptor(registry.getInterceptor(invocationClass));
        // With no extra args, setArgs is skipped and the builder keeps its default.
        if (args.length > 0) {
            builder.setArgs(args);
        }
        return builder.build();
    }

    /**
     * Copies the varargs into a new ArrayList for addSteps.
     */
    private List<Step> steps(Step... steps) {
        List<Step> list = new ArrayList<>();
        for (Step step : steps) {
            list.add(step);
        }
        return list;
    }

    /**
     * Builds a new chain over the shared step list on each call and proceeds with the channel as
     * input. Any exception from proceed reaches the caller, and the chain's result is returned as
     * is.
     */
    public Object fetch(String channel) throws Exception {
        return Chains.create(steps, null).proceed(channel);
    }
}
