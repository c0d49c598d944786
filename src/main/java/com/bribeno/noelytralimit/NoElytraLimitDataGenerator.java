/*
 * Hooks into Fabric's data generation run but registers nothing, so it generates no resources.
 */
package com.bribeno.noelytralimit;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class NoElytraLimitDataGenerator implements DataGeneratorEntrypoint {
    /**
     * The empty body adds no packs or providers to the generator.
     */
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
    }
}
