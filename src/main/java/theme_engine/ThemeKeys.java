/*
 * String constants naming the XML tags and attribute keys of theme files; the parser compares
 * element names and reads attributes against them, and these comparisons are case sensitive.
 */
package theme_engine;

public interface ThemeKeys {
    public static final String dValueInterpolatorName = "DValueInterpolator";
    public static final String elementEffectCoreName = "ElementEffectCore";
    public static final String particleSpiralName = "ParticleSpiral";
    public static final String particleTailName = "ParticleTail";
    public static final String varName = "Var";
    public static final String waterRippleName = "WaterRipple";
    public static final String wallpaperName = "Wallpaper";
    public static final String elseIfName = "ELSEIF";
    public static final String parallaxImageName = "ParallaxImage";
    public static final String ifName = "IF";
    /**
     * On a Script start tag the parser stores the enclosing model's name, and every Function tag
     * that follows is registered under that name.
     */
    public static final String scriptName = "Script";
    public static final String debugModeOnName = "DEBUG_MODE_ON";
    /**
     * Differs from modelClassName only in letter case, so the two match different tags.
     */
    public static final String modelName = "model";
    public static final String particlePointName = "ParticlePoint";
    public static final String effectName = "Effect";
    public static final String elseName = "ELSE";
    public static final String iconTextName = "IconText";
    public static final String themeName = "Theme";
    public static final String appName = "App";
    public static final String textName = "Text";
    public static final String judgeName = "judge";
    public static final String imageName = "Image";
    public static final String targetName = "target";
    public static final String flagName = "Flag";
    public static final String particleEmitterName = "ParticleEmitter";
    public static final String rootGroupName = "RootGroup";
    public static final String imageWiperName = "ImageWiper";
    public static final String debugModeOnCnName = "DEBUG_MODE_ON_CN";
    public static final String modelRefName = "modelRef";
    /**
     * Attribute of a Function tag, stored in the parse state as the action under which the
     * function's commands are registered.
     */
    public static final String actionName = "action";
    public static final String timingAnimationName = "TimingAnimation";
    public static final String endIfName = "ENDIF";
    /**
     * On a Function start tag the collected commands are cleared, and on its end tag a copy of
     * them is registered with the engine.
     */
    public static final String functionName = "Function";
    public static final String modelClassName = "Model";
    /**
     * Attribute holding the variable name of a GlobalVar tag.
     */
    public static final String nameTagName = "name";
    public static final String experimentCallMethodName = "ExperimentCallMethod";
    public static final String callMethodName = "CallMethod";
    /**
     * Differs from methodKeyName only in letter case.
     */
    public static final String methodName = "Method";
    public static final String particleLinesName = "ParticleLines";
    public static final String commandName = "Command";
    public static final String particle2DName = "Particle2D";
    public static final String allAppsName = "AllApps";
    public static final String cameraPreviewName = "CameraPreview";
    public static final String groupName = "Group";
    public static final String returnName = "Return";
    public static final String imageSwitchName = "ImageSwitch";
    public static final String argsTypeName = "argsType";
    /**
     * The raw type string that, together with the value attribute, builds a GlobalVar's
     * CommandValue.
     */
    public static final String typeName = "type";
    public static final String iconName = "Icon";
    public static final String objectAnimatorContainerName = "ObjectAnimatorContainer";
    public static final String valueName = "value";
    public static final String valueInterpolatorName = "ValueInterpolator";
    public static final String callFuncName = "CallFunc";
    public static final String pathName = "Path";
    /**
     * A GlobalVar is added to the engine on its start tag, so it exists before any later part of
     * the file is parsed.
     */
    public static final String globalVarName = "GlobalVar";
    /**
     * Attribute of a Function tag, passed unchanged to the engine's registerFunction.
     */
    public static final String argsName = "args";
    public static final String lightTailName = "LightTail";
    public static final String themeBasicConfigName = "ThemeBasicConfig";
    public static final String sphereName = "Sphere";
    public static final String experimentVarName = "ExperimentVar";
    public static final String waveInterpolatorName = "WaveInterpolator";
    public static final String frameImageName = "FrameImage";
    public static final String timerName = "Timer";
    public static final String methodKeyName = "method";
    public static final String folderName = "Folder";
}
