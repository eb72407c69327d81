/*
 * Holds one product's id, crm and alias, plus three optional service payloads, and derives
 * consumption figures from them. Most derived values read data.consumos, often narrowed by
 * getRelevant, and sum the non-null fields with safeReduce, falling back to 0.0 when a list is
 * missing. Tariff totals come from the element that tarifa selects, and totalBonos comes from
 * bonos. toVirtualJson collects the derived values into one text block. equals and hashCode use
 * only the identity fields.
 */
package com.brareto.consumptionwidget.models

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.brareto.consumptionwidget.api.KrtContractedService
import com.brareto.consumptionwidget.api.KrtInetService
import com.brareto.consumptionwidget.api.KrtVoiceService
import com.brareto.consumptionwidget.extensions.safeReduce
import com.brareto.consumptionwidget.extensions.toJson

class Product {
    @SerializedName("idProducto") var id: Int? = null
    @SerializedName("idCrm") var crm: String? = null
    @SerializedName("alias") var alias: String? = null
    var data: KrtInetService.Dto.KrtInetData? = null
    var voice: KrtVoiceService.Dto.KrtVoiceData? = null
    var bonos: KrtContractedService.Dto.KrtContractedData? = null

    override fun toString(): String = """{
		|"id": $id,
		|"crm": "$crm",
		|"alias": "$alias",
		|"data": $data,
		|"voice": $voice,
		|"bonos": $bonos
		|}""".trimMargin()

    // A limitless element, if present, is the only one taken into account
    fun List<KrtInetService.Dto.KrtInetElement>.getRelevant(): List<KrtInetService.Dto.KrtInetElement> {
        // For example, if the second of three elements is limitless, the result is just that
        // element, so the sums ignore the other two.
        val limitless = find { it.limitless }
        return if (limitless != null) listOf(limitless) else this
    }

    /**
     * Returns null instead of throwing for an out-of-range index, such as index 0 on an empty
     * list.
     */
    fun <T> List<T>.getOrNull(index: Int): T? = if (index >= 0 && index < size) get(index) else null

    val limitless: Boolean get() = data?.consumos?.any { it.limitless } == true
    /**
     * True only when no element is limitless and the acumulado sum of the relevant elements is
     * positive.
     */
    val twoCircles: Boolean get() = !this.limitless && this.previousMonthSize > 0

    val consumido: Double get() = data?.consumos?.getRelevant()?.let { it.mapNotNull { c -> c.consumido }.safeReduce { a, b -> a + b } } ?: 0.0
    val prorrateada: Double get() = data?.consumos?.getRelevant()?.let { it.mapNotNull { c -> c.consumoProrrateado }.safeReduce { a, b -> a + b } } ?: 0.0

    val previousMonthSize: Double get() = data?.consumos?.getRelevant()?.let { it.mapNotNull { c -> c.acumulado }.safeReduce { a, b -> a + b } } ?: 0.0
    val previousMonthConsumption: Double? get() {
        val actualConsumido = data?.consumos?.getRelevant()?.let { it.mapNotNull { c -> c.consumido }.safeReduce { a, b -> a + b } } ?:0.0
        val limit = data?.consumos?.getRelevant()?.let { it.mapNotNull { c -> c.acumulado }.safeReduce { a, b -> a + b } } ?: 0.0
        // Caps consumption at the acumulado sum: with consumido 3.0 and acumulado 2.0 it returns
        // 2.0. It never actually returns null.
        return if (actualConsumido <= limit) actualConsumido else limit
    }

    @Deprecated("sustituido por `totalTarifa`")
    val currentMonthSize: Double? get() = data?.consumos?.getRelevant()?.let { it.mapNotNull { c -> c.limite }.safeReduce { a, b -> a + b } }
    val currentMonthConsumption: Double get() {
        // Uses every element, not getRelevant. Any element with a positive consumoProrrateado
        // counts consumidoPropio in place of consumido.
        val actualConsumido = data?.consumos?.let{consumos ->
            consumos.mapNotNull{if ((it.consumoProrrateado ?: 0.0) > 0.0) it.consumidoPropio else it.consumido}
                    .safeReduce { a, b -> a + b }
        } ?: 0.0 //mesActualConsumido
        val limit = data?.consumos?.getRelevant()?.let { it.mapNotNull { c -> c.acumulado }.safeReduce { a, b -> a + b } } ?:  0.0
        // With 5.0 consumed and acumulado 2.0 this gives 3.0. Anything at or below acumulado gives
        // 0.0.
        return if (actualConsumido > limit) actualConsumido - limit else 0.0
    }

    /**
     * True when less than 33% remains: 7 consumed of a 10 total gives 30. When both the
     * consumption and the total are 0.0, the NaN result makes this false.
     */
    val moreGigas: Boolean get() = (100.0 - 100 * (currentMonthConsumption / (totalTarifa + totalBonos))) < 33

    /**
     * With a positive prorated amount this is limite minus consumoProrrateado (10 − 4 = 6).
     * Otherwise it is acumulado plus limite (2 + 10 = 12).
     */
    val totalTarifa: Double get() =
        if ((tarifa?.consumoProrrateado ?: 0.0) > 0.0) (tarifa?.limite ?: 0.0) - (tarifa?.consumoProrrateado ?: 0.0)
        else (tarifa?.acumulado ?: 0.0 )+(tarifa?.limite ?: 0.0)

    val totalTarifaSinAcumulado: Double get() =
        if ((tarifa?.consumoProrrateado ?: 0.0) > 0.0) (tarifa?.limite ?: 0.0) - (tarifa?.consumoProrrateado ?: 0.0)
        else (tarifa?.limite ?: 0.0)

    val totalTarifaYBonos: Double get() = totalTarifa + totalBonos

    val totalTarifaSinAcumuladoYBonos: Double get() = totalTarifaSinAcumulado + totalBonos

    fun toVirtualJson(): String = """{
		|"limitless": $limitless,
		|"twoCircles": $twoCircles,
		|"consumido": $consumido,
		|"prorrateada": $prorrateada,
		|"previousMonthSize": $previousMonthSize,
		|"previousMonthConsumption": $previousMonthConsumption,
		|"moreGigas": $moreGigas,
		|"tarifa": ${tarifa?.toJson()},
		|"totalTarifa": $totalTarifa,
		|"totalBonos": $totalBonos,
		|"totalTarifaYBonos": $totalTarifaYBonos,
		|"totalConsumido": $totalConsumido,
		|"bonosContratados": "$bonosContratados"
		|}""".trimMargin()



    /**
     * Entries whose tipoBono is "Tarifa" (case-insensitive) or whose codigoBono is "508" add 0.0.
     * Every other entry adds capacidadBonoAsNumber.
     */
    private val totalBonos: Double get() =
        bonos?.bonos?.map { if (!(it.tipoBono.equals("Tarifa", true) ||
                it.codigoBono.equals("508", true))) it.capacidadBonoAsNumber else 0.0 
        }?.safeReduce { a, b -> a + b } ?: 0.0

    private val totalConsumido: Double get()  {
        Log.d("totalTarifa", "[###] totalConsumido consumos: ${data?.consumos?.toJson()}")
        // Uses the same per-element choice as currentMonthConsumption but does not subtract
        // acumulado.
        return data?.consumos?.let { consumos ->
        consumos.mapNotNull{ if ((it.consumoProrrateado ?: 0.0) > 0.0) it.consumidoPropio else it.consumido }
                .safeReduce { a, b -> a + b }
    } ?: 0.0 }

    val tarifa: KrtInetService.Dto.KrtInetElement? get () =
        data?.consumos?.firstOrNull{
            // Matching is case-insensitive, and the first matching element wins. A null
            // codigoSaldo counts as no match.
            it.tipoBono.equals("Tarifa", true) ||
            it.codigoSaldo?.startsWith("TARIFA", true) ?: false ||
                    it.codigoSaldo?.startsWith("BONO_TARIFA", true) ?: false
        }

    /**
     * This is the raw string of the first entry only. It is null when the list is empty or absent.
     */
    val bonosContratados: String? get() =
        bonos?.bonos?.getOrNull(0)?.capacidadBono

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is Product) return false;

        // Only the identity fields are compared, so two products with different payloads can still
        // be equal.
        return id == other.id && crm == other.crm && alias == other.alias;
    };

    /**
     * Null fields count as 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int =  (((id ?: 0) * 31) + (crm?.hashCode() ?: 0)) * 31 + (alias?.hashCode() ?: 0)
}
