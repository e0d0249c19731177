// Stand-in for FDLib: a cutscene's camera path (not modelled).
package com.finderfeed.fdlib.systems.cutscenes;

public class CutsceneData {
}
