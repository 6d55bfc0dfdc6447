/*
 * Shows a dialog with a question and a description taken from its arguments, plus cancel and OK
 * buttons. newInstance stores the two strings, onCreateView inflates the binding, and
 * onViewCreated sizes the window and then fills the text and wires the buttons. The optional
 * listener gets actionYes before the dialog closes on OK.
 */
package net.melsara.util.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lib.page.core.util.BaseCoreDialogFragment
import net.melsara.databinding.DialogAlert2ButtonBinding

class DialogAlert2Button : BaseCoreDialogFragment() {
    // 선언한 인터페이스 변수
    var mListener: ConfirmListener? = null

    // 선언한 인터페이스
    interface ConfirmListener {
        fun actionYes()
    }

    companion object {
        // 인자값 question, description ( 질문 , 디스크립션 )
        fun newInstance(question: String?, description: String?): DialogAlert2Button {
            // The strings go into the arguments bundle, so the framework restores them if it
            // recreates the fragment.
            val args = Bundle()
            args.putString("question", question)
            args.putString("description", description)
            val fragment = DialogAlert2Button()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: DialogAlert2ButtonBinding? = null
    /**
     * This throws if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!

    private fun initValue() {
        // A missing bundle or key shows empty text.
        binding.textTitle.text = arguments?.getString("question") ?: ""
        binding.textDes.text = arguments?.getString("description") ?: ""

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.buttonOk.setOnClickListener {
            // With no listener set, OK only dismisses, just like cancel.
            mListener?.actionYes()
            dismiss()
        }
    }

    private fun applyTheme() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        _binding = DialogAlert2ButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 다이얼 로그 크기 설정
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // This runs after inflation because initValue reads binding.
        initValue()
        applyTheme()
    }

    // 확인 버튼 리스너 설정
    fun setListener(mListener: ConfirmListener) {
        this.mListener = mListener
    }
}
