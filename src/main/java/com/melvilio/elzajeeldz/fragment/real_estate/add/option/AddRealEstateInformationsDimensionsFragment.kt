/*
 * Collects a property's area, length and width, each with a measuring unit, and saves each
 * dimension that has a unit chosen to Firestore before moving on to the next add-product screen.
 * onCreateView inflates the view binding, and onViewCreated then fills three spinners from string
 * resources. Each spinner's listener records the chosen position and a matching multiplier in
 * fields. The button handler combines those fields with the typed text, writes one merged document
 * per chosen dimension under the signed-in user's record, and navigates forward with the incoming
 * arguments passed along.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.add.option

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddRealEstateInformationsDimensionsBinding

/**
 * All selection state lives in plain fields that are not put into savedInstanceState, so a new
 * instance starts again at position 0 with a zero multiplier.
 */
class AddRealEstateInformationsDimensionsFragment: Fragment() {

    /**
     * Spinner position of the area unit. Position 0 is the placeholder entry, and the click
     * handler skips the area write while the value stays 0. The position is also stored as the
     * "unit" field, so the saved number only has meaning with the present order of
     * realEstateSurfaces.
     */
    private var realEstateAreaVar: Int = 0
    /**
     * Multiplier applied to the typed area. Only positions 1 to 11 set it, so it keeps its last
     * value, 0F at first, while the placeholder is selected.
     */
    private var coefficientArea: Float = 0F
    /**
     * Length and width follow the same scheme as area, using positions 1 to 12 of
     * realEstateLength, with the write skipped at 0.
     */
    private var realEstateLengthVar: Int = 0
    private var coefficientLength: Float = 0F
    private var realEstateWidthVar: Int = 0
    private var coefficientWidth: Float = 0F

    /**
     * Placeholder contents. onViewCreated replaces both arrays with localized labels before any
     * adapter is built, and the listeners depend on that later order, not on these entries.
     */
    private var realEstateSurfaces = arrayOf("measuring unit", "Square meters", "square foot")
    private var realEstateLength = arrayOf("measuring unit", "meters", "foot")

    /**
     * Read when the fragment object is constructed. With no signed-in user the !! throws, so the
     * fragment may only be created after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated, so every
     * use in onViewCreated and its listeners finds it initialized.
     */
    private lateinit var binding: FragmentAddRealEstateInformationsDimensionsBinding
    /**
     * Firestore instance shared by all three writes in the click handler.
     */
    val db = Firebase.firestore

    /**
     * Wires the three unit spinners and the save button. All work on submit happens inside the
     * button listener registered at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editRealEstateArea.addTextChangedListener { }
        binding.editRealEstateLength.addTextChangedListener { }
        binding.editRealEstateWidth.addTextChangedListener { }

        // Index 0 is the placeholder label, and indices 1 to 11 line up with the coefficientArea
        // branches below. Inserting or reordering entries here shifts which multiplier and stored
        // unit number each label gets. If context were null, every entry would become the text
        // "null" through toString().
        realEstateSurfaces = arrayOf(
            context?.getString(R.string.measuring_unit).toString(),
            context?.getString(R.string.square_meter).toString(),
            context?.getString(R.string.square_foot).toString(),
            context?.getString(R.string.square_yard).toString(),
            context?.getString(R.string.are).toString(),
            context?.getString(R.string.hectare).toString(),
            context?.getString(R.string.feddan).toString(),
            context?.getString(R.string.square_rod).toString(),
            context?.getString(R.string.square_chain).toString(),
            context?.getString(R.string.acre).toString(),
            context?.getString(R.string.square_kilometer).toString(),
            context?.getString(R.string.square_mile).toString()
        )

        // Shared by the length and width spinners, whose branches both use indices 1 to 12, so
        // this array and both listeners must be changed together.
        realEstateLength = arrayOf(
            context?.getString(R.string.measuring_unit).toString(),
            context?.getString(R.string.meter).toString(),
            context?.getString(R.string.foot).toString(),
            context?.getString(R.string.foot_us_survey).toString(),
            context?.getString(R.string.yard).toString(),
            context?.getString(R.string.cubit_greek).toString(),
            context?.getString(R.string.cubit_uk).toString(),
            context?.getString(R.string.decimeter).toString(),
            context?.getString(R.string.reed).toString(),
            context?.getString(R.string.kilometer).toString(),
            context?.getString(R.string.mile).toString(),
            context?.getString(R.string.chain).toString(),
            context?.getString(R.string.dekameter).toString()
        )

        // The closed spinner uses the platform's simple spinner layout, and the drop-down list
        // uses the one-line layout set next.
        val adapter: ArrayAdapter<*> = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            realEstateSurfaces
        )
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerRealEstateArea.adapter = adapter

        //Work with selection
        binding.spinnerRealEstateArea.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Each branch assigns one multiplier per position. Position 0 matches none, so
                    // the previous coefficient remains. For example, choosing position 4 and
                    // typing 250 later stores 250 × 0.01 = 2.5.
                    realEstateAreaVar = position
                    if (realEstateAreaVar == 1) coefficientArea = 1F
                    if (realEstateAreaVar == 2) coefficientArea = 10.76391F
                    if (realEstateAreaVar == 3) coefficientArea = 1.1959901F
                    if (realEstateAreaVar == 4) coefficientArea = 0.01F
                    if (realEstateAreaVar == 5) coefficientArea = 0.0001F
                    if (realEstateAreaVar == 6) coefficientArea = 0.00023809524F
                    if (realEstateAreaVar == 7) coefficientArea = 0.03953686F
                    if (realEstateAreaVar == 8) coefficientArea = 0.0024710537F
                    if (realEstateAreaVar == 9) coefficientArea = 0.00024710537F
                    if (realEstateAreaVar == 10) coefficientArea = 0.000001F
                    if (realEstateAreaVar == 11) coefficientArea = 0.00000038610216F
                    // Shows the label read back from the adapter at the same position, so it
                    // confirms exactly the entry whose index was just stored.
                    Toast.makeText(context,
                        "Spinner selected : " + parent.getItemAtPosition(position),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Nothing is cleared when the selection disappears, so the last position and
                // multiplier stay in the fields.
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }


        // The length spinner gets its own adapter, built over the same realEstateLength array that
        // the width spinner uses below.
        val adapter1: ArrayAdapter<*> = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            realEstateLength
        )
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerRealEstateLength.adapter = adapter1

        //Work with selection
        binding.spinnerRealEstateLength.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Same mapping as the width listener. Position 7 gives 10.0F, so a typed 3
                    // later stores 30.0, and position 12 gives 0.1F, so a typed 50 stores 5.0.
                    realEstateLengthVar = position
                    if (realEstateLengthVar == 1) coefficientLength = 1.0F
                    if (realEstateLengthVar == 2) coefficientLength = 3.28084F
                    if (realEstateLengthVar == 3) coefficientLength = 3.2808332F
                    if (realEstateLengthVar == 4) coefficientLength = 1.0936133F
                    if (realEstateLengthVar == 5) coefficientLength = 2.1608167F
                    if (realEstateLengthVar == 6) coefficientLength = 2.1872265F
                    if (realEstateLengthVar == 7) coefficientLength = 10.0F
                    if (realEstateLengthVar == 8) coefficientLength = 0.36453778F
                    if (realEstateLengthVar == 9) coefficientLength = 0.001F
                    if (realEstateLengthVar == 10) coefficientLength = 0.0006213689F //mile
                    if (realEstateLengthVar == 11) coefficientLength = 0.049709696F
                    if (realEstateLengthVar == 12) coefficientLength = 0.1F
                    Toast.makeText(context,
                        "Spinner selected : " + parent.getItemAtPosition(position),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }



        // A third adapter, also over realEstateLength, so the width spinner offers the same labels
        // and index meanings as the length spinner.
        val adapter2: ArrayAdapter<*> = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            realEstateLength
        )
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerRealEstateWidth.adapter = adapter2

        //Work with selection
        binding.spinnerRealEstateWidth.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Mirrors the length listener branch for branch but writes only the width
                    // fields, so the two selections are independent.
                    realEstateWidthVar = position
                    if (realEstateWidthVar == 1) coefficientWidth = 1.0F
                    if (realEstateWidthVar == 2) coefficientWidth = 3.28084F
                    if (realEstateWidthVar == 3) coefficientWidth = 3.2808332F
                    if (realEstateWidthVar == 4) coefficientWidth = 1.0936133F
                    if (realEstateWidthVar == 5) coefficientWidth = 2.1608167F
                    if (realEstateWidthVar == 6) coefficientWidth = 2.1872265F
                    if (realEstateWidthVar == 7) coefficientWidth = 10.0F
                    if (realEstateWidthVar == 8) coefficientWidth = 0.36453778F
                    if (realEstateWidthVar == 9) coefficientWidth = 0.001F
                    if (realEstateWidthVar == 10) coefficientWidth = 0.0006213689F //mile
                    if (realEstateWidthVar == 11) coefficientWidth = 0.049709696F
                    if (realEstateWidthVar == 12) coefficientWidth = 0.1F
                    Toast.makeText(context,
                        "Spinner selected : " + parent.getItemAtPosition(position),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

        
        // Runs the area, length and width blocks in that order, then navigates. A block whose
        // spinner is at 0 is skipped without reading its text field.
        binding.buttonRealEstateAddDimensions.setOnClickListener { 
            if(realEstateAreaVar != 0) {
                val realEstatesAreaCollection = db.collection("users").document(currentUsersId)
                    .collection("real_estate")
                // The document id comes from the "newProductAddId" argument. A missing argument
                // becomes the text "null" through toString(), and that text is then used as the
                // id.
                val realEstatesIdCollection =
                    arguments?.getString("newProductAddId").toString()
                // The typed number is multiplied by the chosen unit's coefficient. For example,
                // 100 with position 2 stores 1076.391 and 20000 with position 5 stores 2.0. An
                // empty or non-numeric field ends the click before any later write or the
                // navigation.
                val area = coefficientArea * (binding.editRealEstateArea.text.toString().toFloatOrNull() ?: return@setOnClickListener)
                // Path is users/{uid}/real_estate/{id}/real_estate/area. Because the final id is
                // fixed, every click writes the same child document rather than adding a new one.
                val realEstatesRefArea =
                    realEstatesAreaCollection.document(realEstatesIdCollection).collection("real_estate")
                        .document("area")

                // Holds per-language titles for the label, plus the image argument, the converted
                // value and the unit position, all as strings. "image" becomes the text "null"
                // when that argument is absent.
                val data0 = hashMapOf(
                    "arTitle" to "المساحة",
                    "enTitle" to "area",
                    "frTitle" to "superficie",
                    "esTitle" to "espacio",
                    "faTitle" to "فضا",
                    "deTitle" to "Platz",
                    "paTitle" to "ਸਪੇਸ",
                    "psTitle" to "ځای",
                    "ptTitle" to "espaço",
                    "bnTitle" to "স্থান",
                    "urTitle" to "جگہ",
                    "itTitle" to "spazio",
                    "viTitle" to "không gian",
                    "ruTitle" to "пространство",
                    "msTitle" to "angkasa lepas",
                    "jvTitle" to "panggonan",
                    "jaTitle" to "スペース",
                    "trTitle" to "Uzay",
                    "hiTitle" to "अंतरिक्ष",
                    "inTitle" to "ruang angkasa",
                    "sqTitle" to "hapësirë",
                    "elTitle" to "χώρος",
                    "zhTitle" to "空间",
                    "plTitle" to "przestrzeń",
                    "ukTitle" to "простір",
                    "amTitle" to "ክፍተት",
                    "koTitle" to "우주",
                    "swTitle" to "nafasi",
                    "thTitle" to "พื้นที่",
                    "taTitle" to "பகுதி",
                    "teTitle" to "ప్రాంతం",
                    "mrTitle" to "क्षेत्र",
                    "image" to arguments?.getString("imageOption").toString(),
                    "area" to area.toString(),
                    "unit" to realEstateAreaVar.toString(),
                    "classItem" to "2"
                )

                // The merge option updates only the listed fields and keeps any others already in
                // the document. The outcome is only logged, and the click does not wait for it.
                realEstatesRefArea.set(data0, SetOptions.merge())
                    .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
            }

            // Same pattern as area, writing the fixed child document "length", with "unitLength"
            // holding the spinner position.
            if(realEstateLengthVar != 0) {
                val realEstatesMinPriceCollection = db.collection("users").document(currentUsersId)
                    .collection("real_estate")
                val realEstatesIdCollection = arguments?.getString("newProductAddId").toString()
                // If this text does not parse, the handler returns here after the area write has
                // already been issued. The width write and the navigation then never happen.
                val length = coefficientLength * (binding.editRealEstateLength.text.toString().toFloatOrNull() ?: return@setOnClickListener)
                val realEstatesRefMinPrice =
                    realEstatesMinPriceCollection.document(realEstatesIdCollection)
                        .collection("real_estate").document("length")

                val lengthRealEstate = hashMapOf(
                    "arTitle" to "الطول",
                    "enTitle" to "length",
                    "frTitle" to "longueur",
                    "esTitle" to "longitud",
                    "faTitle" to "طول",
                    "deTitle" to "Länge",
                    "paTitle" to "ਲੰਬਾਈ",
                    "psTitle" to "لوړوالی",
                    "ptTitle" to "comprimento",
                    "bnTitle" to "দৈর্ঘ্য",
                    "urTitle" to "اونچائی",
                    "itTitle" to "lunghezza",
                    "viTitle" to "chiều dài",
                    "ruTitle" to "длина",
                    "msTitle" to "panjang",
                    "jvTitle" to "dhuwur",
                    "jaTitle" to "長さ",
                    "trTitle" to "uzunluk",
                    "hiTitle" to "लंबाई",
                    "inTitle" to "panjangnya",
                    "sqTitle" to "gjatësia",
                    "elTitle" to "μήκος",
                    "plTitle" to "długość",
                    "ukTitle" to "довжина",
                    "amTitle" to "ርዝመት",
                    "koTitle" to "길이",
                    "zhTitle" to "长度",
                    "swTitle" to "urefu",
                    "thTitle" to "ความยาว",
                    "taTitle" to "நீளம்",
                    "teTitle" to "పొడవు",
                    "mrTitle" to "लांबी",
                    "image" to arguments?.getString("imageOption").toString(),
                    "length" to length.toString(),
                    "unitLength" to realEstateLengthVar.toString(),
                    "classItem" to "2"
                )

                // Issued independently of the area write. The two writes may complete in either
                // order, and neither depends on the other.
                realEstatesRefMinPrice.set(lengthRealEstate, SetOptions.merge())
                    .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
            }

            // Same pattern again for the fixed child document "width", which is the last write
            // before navigation.
            if(realEstateWidthVar != 0) {
                val realEstatesMaxPriceCollection = db.collection("users").document(currentUsersId)
                    .collection("real_estate")
                val realEstatesIdCollection = arguments?.getString("newProductAddId").toString()
                // A failed parse here cancels only the width write and the navigation, because the
                // area and length writes were already sent.
                val width = coefficientWidth * (binding.editRealEstateWidth.text.toString().toFloatOrNull() ?: return@setOnClickListener)
                val realEstatesRefMaxPrice =
                    realEstatesMaxPriceCollection.document(realEstatesIdCollection)
                        .collection("real_estate").document("width")

                // Titles for the width label. The value and unit position are stored under the
                // same "length" and "unitLength" keys used in the length map.
                val data3 = hashMapOf(
                    "arTitle" to "العرض",
                    "enTitle" to "width",
                    "frTitle" to "largeur",
                    "esTitle" to "ancho",
                    "faTitle" to "عرض",
                    "deTitle" to "Breite",
                    "paTitle" to "ਚੌੜਾਈ",
                    "psTitle" to "عرض",
                    "ptTitle" to "largura",
                    "bnTitle" to "প্রস্থ",
                    "urTitle" to "چوڑائی",
                    "itTitle" to "larghezza",
                    "viTitle" to "bề rộng",
                    "ruTitle" to "ширина",
                    "msTitle" to "lebar",
                    "jvTitle" to "jembaré",
                    "jaTitle" to "幅",
                    "trTitle" to "Genişlik",
                    "hiTitle" to "चौड़ाई",
                    "inTitle" to "lebar",
                    "sqTitle" to "gjerësia",
                    "elTitle" to "πλάτος",
                    "plTitle" to "szerokość",
                    "zhTitle" to "宽度",
                    "ukTitle" to "ширина",
                    "amTitle" to "ስፋት",
                    "koTitle" to "너비",
                    "swTitle" to "upana",
                    "thTitle" to "ความกว้าง",
                    "taTitle" to "அகலம்",
                    "teTitle" to "వెడల్పు",
                    "mrTitle" to "रुंदी",
                    "image" to arguments?.getString("imageOption").toString(),
                    "length" to width.toString(),
                    "unitLength" to realEstateWidthVar.toString(),
                    "classItem" to "2"
                )

                // Merged like the others, so any fields of an existing width document that are not
                // listed here remain.
                realEstatesRefMaxPrice.set(data3, SetOptions.merge())
                    .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
            }

            // Passes four of the incoming arguments on to the next screen, and each missing one is
            // passed as the text "null". "imageOption" is not among them.
            val bundle = Bundle()
            bundle.putString(
                "newProductAddId",
                arguments?.getString("newProductAddId").toString()
            )
            bundle.putString(
                "realEstateCategory",
                arguments?.getString("realEstateCategory").toString()
            )
            bundle.putString(
                "realEstateType",
                arguments?.getString("realEstateType").toString()
            )
            bundle.putString("realEstate", arguments?.getString("realEstate").toString()
            )

            // Finds the navigation controller through the view given to onViewCreated. Navigation
            // follows straight after the writes are issued, so the next screen may open before
            // they finish.
            view.findNavController().navigate(
                R.id.action_addRealEstateInformationsDimensionsFragment_to_addRealEstateInformationsProductFragment,
                bundle
            )
        }
    }



    /**
     * Inflates the layout through the generated binding and keeps it in binding for onViewCreated.
     * attachToParent is false because the fragment manager adds the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddRealEstateInformationsDimensionsBinding.inflate(inflater, container, false)
        return binding.root
    }
}
